package com.sollezo.tickets.models

import java.io.Serializable

/**
 * Payer authentication data of a Visa Cybersource payment.
 */
data class VisaCybersourceConsumerInformation(
    val authenticationTransactionId: String? = null,
    val pareq: String? = null
) : Serializable
