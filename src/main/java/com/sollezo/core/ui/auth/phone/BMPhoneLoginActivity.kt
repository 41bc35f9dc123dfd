/*
 * Runs Firebase phone-number sign-in, with the steps driven by the state of PhoneLoginViewModel.
 * These are showing the form, sending a code, checking an entered code and resending. The
 * verification callbacks store the verification id and resend token in that view model and then
 * switch to the code-entry fragment. Automatic verification and a typed code both end in
 * signInWithPhoneAuthCredential. On success, that method passes the Firebase user's uid to
 * AccountViewModel.signIn, which finishes the activity if it succeeds. If that sign-in fails, the
 * user is also signed out of Firebase.
 */
package com.sollezo.core.ui.auth.phone

import android.os.Bundle
import android.util.Log
import com.sollezo.core.R
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.ui.base.SollezoActivity
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import com.sollezo.core.viewmodels.PhoneLoginState
import com.sollezo.core.viewmodels.PhoneLoginViewModel
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.FirebaseException
import com.google.firebase.FirebaseTooManyRequestsException
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException
import com.google.firebase.auth.PhoneAuthCredential
import com.google.firebase.auth.PhoneAuthProvider
import com.google.firebase.auth.PhoneAuthProvider.ForceResendingToken
import com.google.firebase.auth.PhoneAuthProvider.OnVerificationStateChangedCallbacks
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.concurrent.TimeUnit

class BMPhoneLoginActivity : SollezoActivity() {

    companion object {
        private const val TAG = "PhoneAuthActivity"

        private const val KEY_VERIFY_IN_PROGRESS = "key_verify_in_progress"
    }

    private val phoneLoginViewModel: PhoneLoginViewModel by viewModel()
    private val accountViewModel: AccountViewModel by viewModel()

    /**
     * Set when verification starts and cleared on completion or failure. It survives recreation
     * through the saved-instance bundle.
     */
    private var mVerificationInProgress: Boolean = false
    private val auth = FirebaseAuth.getInstance()

    /**
     * Both verifyPhoneNumber calls share this object, so a resend reports through the same
     * handlers.
     */
    private val callbacks: OnVerificationStateChangedCallbacks = object : OnVerificationStateChangedCallbacks() {

        // Firebase calls this when it verifies the number without the user typing a code, so the
        // credential goes straight to sign-in.
        override fun onVerificationCompleted(credential: PhoneAuthCredential) {
            mVerificationInProgress = false
            Log.d(TAG, "onVerificationCompleted:$credential")
            signInWithPhoneAuthCredential(credential)
        }

        override fun onVerificationFailed(e: FirebaseException) {
            bmDialogViewModel.onSuccess()
            Log.w(TAG, "onVerificationFailed", e)
            mVerificationInProgress = false
            // Only these two exception types show a message; any other failure is just logged.
            if (e is FirebaseAuthInvalidCredentialsException) {
                Snackbar.make(findViewById(android.R.id.content), "Invalid credentials.", Snackbar.LENGTH_SHORT).show()
            } else if (e is FirebaseTooManyRequestsException) {
                Snackbar.make(findViewById(android.R.id.content), "Quota exceeded.", Snackbar.LENGTH_SHORT).show()
            }
        }

        override fun onCodeSent(
                verificationId: String,
                token: ForceResendingToken
        ) {
            Log.d(TAG, "onCodeSent:$verificationId")
            // The id is required later to build a credential from the typed code, and the token is
            // required to resend.
            phoneLoginViewModel.storedVerificationId = verificationId
            phoneLoginViewModel.resendToken = token

            // Moves the user from the phone form to code entry.
            supportFragmentManager.beginTransaction().apply {
                replace(R.id.container, BMPhoneValidationFragment())
                commit()
            }

            bmDialogViewModel.onSuccess()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_firebase_phone_login)

        phoneLoginViewModel.state.nonNullObserve(this) { state ->
            when (state) {
                PhoneLoginState.Form -> {
                    supportFragmentManager.beginTransaction().apply {
                        replace(R.id.container, BMPhoneLoginFragment())
                        commit()
                    }
                }
                is PhoneLoginState.StartVerification -> startPhoneNumberVerification(state.phoneNumber)
                is PhoneLoginState.VerifyPhone -> verifyPhoneNumberWithCode(state.code)
                // The resend uses the number stored in the view model, not any value carried by
                // the state.
                PhoneLoginState.ResendCode -> resendVerificationCode()
            }
        }
    }

    /**
     * The token is the Firebase uid.
     */
    private fun login(token: String) {
        val frag = LoadingScreen.getInstance(getString(R.string.log_in))
        frag.show(supportFragmentManager, "")

        accountViewModel.signIn(token, "FIREBASE",
                onSuccess = {
                    frag.dismiss()
                    finish()
                },
                onError = {
                    frag.dismiss()
                    auth.signOut()
                    bmDialogViewModel.onError(it)
                }
        )
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(KEY_VERIFY_IN_PROGRESS, mVerificationInProgress)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        mVerificationInProgress = savedInstanceState.getBoolean(KEY_VERIFY_IN_PROGRESS)
    }

    private fun startPhoneNumberVerification(phoneNumber: String) {
        val frag = LoadingScreen.getInstance(getString(R.string.send_code))
        frag.show(supportFragmentManager, "")

        // The code times out after 120 seconds. Passing the activity ties the callbacks to its
        // lifecycle. The flag is set only after the request is issued.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneNumber, 120, TimeUnit.SECONDS, this, callbacks)
        mVerificationInProgress = true
    }

    private fun verifyPhoneNumberWithCode(code: String) {
        // Requires onCodeSent to have stored the verification id first; a null id throws here.
        val credential = PhoneAuthProvider.getCredential(phoneLoginViewModel.storedVerificationId!!, code)
        signInWithPhoneAuthCredential(credential)
    }

    private fun resendVerificationCode() {
        // Passing the stored token asks Firebase to send the code again to the same number.
        PhoneAuthProvider.getInstance().verifyPhoneNumber(phoneLoginViewModel.phoneNumber, 120, TimeUnit.SECONDS, this, callbacks, phoneLoginViewModel.resendToken)
    }

    private fun signInWithPhoneAuthCredential(credential: PhoneAuthCredential) {
        val frag = LoadingScreen.getInstance(getString(R.string.valid_code))
        frag.show(supportFragmentManager, "")

        // The listener is bound to this activity. The loading dialog is dismissed whatever the
        // outcome. A successful task with no user does nothing further.
        auth.signInWithCredential(credential)
                .addOnCompleteListener(this) { task ->
                    frag.dismiss()

                    if (task.isSuccessful) {
                        Log.d(TAG, "signInWithCredential:success")
                        val user = task.result?.user
                        user?.let {
                            login(it.uid)
                        }
                    } else {
                        Log.w(TAG, "signInWithCredential:failure", task.exception)
                        Snackbar.make(findViewById(android.R.id.content), "Verification failed.", Snackbar.LENGTH_SHORT).show()
                    }
                }
    }
}
