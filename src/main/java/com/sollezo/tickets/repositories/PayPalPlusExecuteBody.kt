package com.sollezo.tickets.repositories

/**
 * payerID is the one PayPal Plus hands to the page once the payer approves.
 */
data class PayPalPlusExecuteBody(
    val publicKey: String,
    val operationID: Int,
    val paymentID: String,
    val payerID: String
)
