package com.sollezo.tickets.repositories

/**
 * status is Mercado Pago's: "approved", "rejected", or a pending one.
 */
data class MercadopagoStatusResponse(
    val status: String? = null
)
