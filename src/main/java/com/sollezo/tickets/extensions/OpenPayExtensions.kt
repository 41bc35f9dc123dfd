/*
 * Turns the Openpay SDK's callback-based card tokenization into a suspend function that returns a
 * Token or throws the SDK's exception. The work runs on the IO dispatcher. A Card is filled from
 * the raw fields and passed to the SDK together with an anonymous callback. That callback's three
 * methods are the only way the suspended coroutine is resumed.
 */
package com.sollezo.tickets.extensions

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import mx.openpay.android.Openpay
import mx.openpay.android.OperationCallBack
import mx.openpay.android.OperationResult
import mx.openpay.android.exceptions.OpenpayServiceException
import mx.openpay.android.exceptions.ServiceUnavailableException
import mx.openpay.android.model.Card
import mx.openpay.android.model.Token

suspend fun Openpay.createToken(
    holderName: String,
    cardNumber: String,
    expirationMonth: String,
    expirationYear: String,
    cvv2: String
): Token = withContext(Dispatchers.IO) {
    suspendCoroutine { continuation ->
        val card = Card()
        card.holderName        = holderName
        card.cardNumber        = cardNumber
        card.expirationMonth   = expirationMonth
        card.expirationYear    = expirationYear
        card.cvv2              = cvv2
        // Each callback path resumes the continuation once: success resumes with the token, and
        // either error type makes the awaiting caller throw.
        this@createToken.createToken(card, object : OperationCallBack<Token> {
            override fun onSuccess(op: OperationResult<Token>) {
                continuation.resume(op.result)
            }

            override fun onCommunicationError(e       : ServiceUnavailableException) {
                continuation.resumeWithException(e)
            }

            override fun onError(e                    : OpenpayServiceException) {
                continuation.resumeWithException(e)
            }
        })
    }

}
