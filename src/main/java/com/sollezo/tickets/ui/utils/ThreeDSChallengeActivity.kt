/*
 * Runs a Cardinal 3-D Secure challenge on its own screen and reports the outcome as the activity
 * result. Callers build the launch Intent with start(), which stores the transaction id and
 * payload as extras. onCreate registers a back handler and then calls startChallenge, which passes
 * those extras to Cardinal's cca_continue. Missing extras, a back press, the challenge callback
 * and an exception each set a result and finish. The result is RESULT_OK only for a SUCCESS action
 * code and RESULT_CANCELED otherwise.
 */
package com.sollezo.tickets.ui.utils

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity

import com.cardinalcommerce.cardinalmobilesdk.Cardinal
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalActionCode
import com.cardinalcommerce.cardinalmobilesdk.models.CardinalChallengeObserver

class ThreeDSChallengeActivity : AppCompatActivity() {
    companion object {
        private const val EXTRA_TRANSACTION_ID = "transactionId"
        private const val EXTRA_PAYLOAD = "payload"

        /**
         * Only builds the Intent; the caller must launch it for a result to read RESULT_OK or
         * RESULT_CANCELED.
         */
        fun start(context: Context, transactionId: String, payload: String): Intent {
            return Intent(context, ThreeDSChallengeActivity::class.java).apply {
                putExtra(EXTRA_TRANSACTION_ID, transactionId)
                putExtra(EXTRA_PAYLOAD, payload)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is enabled, so a back press during the challenge ends the screen with
        // RESULT_CANCELED.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    setResult(RESULT_CANCELED)
                    finish()
                }
            }
        )
        startChallenge()
    }

    private fun startChallenge() {
        val transactionId = intent.getStringExtra(EXTRA_TRANSACTION_ID)
        val payload = intent.getStringExtra(EXTRA_PAYLOAD)

        // Rejects both absent extras and empty strings, so Cardinal is never called without both
        // values.
        if (transactionId.isNullOrEmpty() || payload.isNullOrEmpty()) {
            Log.e(
                "ThreeDSChallengeActivity",
                "TransactionId or payload is missing."
            )
            setResult(RESULT_CANCELED)
            finish()
            return
        }

        // Initiate Cardinal Challenge
        try {
            // The observer is tied to this activity; the lambda reads only its second argument,
            // the validate response.
            val challengeObserver = CardinalChallengeObserver(
                this
            ) { _, cardinalValidateResponse, _ ->
                val actionCode = cardinalValidateResponse.actionCode
                Log.d(
                    "ThreeDSChallengeActivity",
                    "Challenge actionCode: $actionCode"
                )

                // Every action code other than SUCCESS gives the same RESULT_CANCELED, so the
                // caller cannot tell a failure from a cancel.
                when (actionCode) {
                    CardinalActionCode.SUCCESS -> {
                        setResult(RESULT_OK)
                        finish()
                    }
                    else -> {
                        setResult(RESULT_CANCELED)
                        finish()
                    }
                }
            }

            // The outcome arrives later through challengeObserver, so this path leaves the
            // activity open until the callback runs.
            Cardinal.getInstance().cca_continue(transactionId, payload, challengeObserver)
        } catch (e: Exception) {
            // Catches only exceptions thrown while building the observer or calling cca_continue;
            // outcomes reported to the observer go through the when branch instead.
            Log.e(
                "CardinalError",
                "Error during 3DS challenge: ${e.message}"
            )
            setResult(RESULT_CANCELED)
            finish()
        }
    }
}
