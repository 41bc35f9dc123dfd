package com.sollezo.tickets.repositories

/**
 * Seats to reserve: the seat ids of a numbered section, a quantity of an unnumbered section, or a
 * quantity per section of a venue list (sections, keyed by section id).
 */
data class CreateReservationBody(
    val publicKey: String,
    val eventID: String,
    val isPreSale: Boolean,
    val sectionID: String? = null,
    val seats: List<Long>? = null,
    val quantity: Int? = null,
    val sections: Map<String, Int>? = null,
    val promoCode: String? = null,
    val accessCode: String? = null,
    val burnPurchaseID: Long? = null,
    val burnCodes: String? = null,
    val creditCode: String? = null
)
