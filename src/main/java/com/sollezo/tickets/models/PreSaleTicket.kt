package com.sollezo.tickets.models

/**
 * A pre-sale ticket of the user: the seat it covers and how many of the allowed tickets are still
 * available.
 */
data class PreSaleTicket(
    val zoneName: String? = null,
    val sectionName: String? = null,
    val seatName: String? = null,
    val eventName: String? = null,
    val available: Int = 0,
    val allowed: Int = 0
)
