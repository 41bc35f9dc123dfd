package com.sollezo.tickets.models

/**
 * Bank transfer details of a pending Kredito order; expiration is in epoch seconds.
 */
data class KreditoOrder(
    val amount: Float? = null,
    val bank: String? = null,
    val benefactor: String? = null,
    val clabe: String? = null,
    val concept: String? = null,
    val expiration: Long? = null
)
