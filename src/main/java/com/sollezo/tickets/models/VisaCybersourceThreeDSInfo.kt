package com.sollezo.tickets.models

import java.io.Serializable

/**
 * The 3-D Secure challenge a Visa Cybersource payment asks for: the transaction to continue and
 * its payload.
 */
data class VisaCybersourceThreeDSInfo(
    val transactionId: String? = null,
    val payload: String? = null
) : Serializable
