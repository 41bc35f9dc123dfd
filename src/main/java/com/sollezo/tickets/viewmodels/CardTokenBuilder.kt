/*
 * Turns raw card details into an Openpay token, then bundles that token's id with the chosen
 * processor's id and the device session id.
 */
package com.sollezo.tickets.viewmodels

import com.sollezo.core.models.BMCardProcessor
import com.sollezo.core.models.BMCardToken
import com.sollezo.tickets.extensions.createToken
import com.sollezo.tickets.models.BMCardInfo
import mx.openpay.android.Openpay

internal suspend fun buildCardToken(
    openpay: Openpay,
    cardInfo: BMCardInfo,
    processor: BMCardProcessor,
    deviceSessionId: String,
): BMCardToken {
    // All five card fields must be non-null, or a NullPointerException is thrown before any token
    // request.
    val token = openpay.createToken(
        cardInfo.holder!!,
        cardInfo.number!!,
        cardInfo.expirationMonth!!,
        cardInfo.expirationYear!!,
        cardInfo.cvv!!,
    )

    return BMCardToken(
        processorID = processor.id,
        tokenID = token.id,
        deviceSessionID = deviceSessionId,
    )
}
