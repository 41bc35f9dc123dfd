package com.sollezo.tickets.repositories

/**
 * Sent after a successful Cardinal 3-D Secure challenge so the server completes the Visa
 * Cybersource payment of the operation.
 */
data class VisaChallengeValidationBody(
    val publicKey: String,
    val operationID: String,
    val transactionID: String,
    val consumerSessionID: String? = null
)
