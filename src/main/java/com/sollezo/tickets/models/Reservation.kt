package com.sollezo.tickets.models

import com.sollezo.core.models.EventPromos
import java.io.Serializable

/**
 * expiration is in epoch seconds. subtotal and msi are var: complements are added onto the
 * subtotal and the chosen installments are written into msi before paying.
 */
data class Reservation(
    val id: Int = 0,
    val code: String = "",
    val eventID: Int = 0,
    val event: BMEvent = BMEvent(),
    val seats: List<BMSeat> = emptyList(),
    var subtotal: Float? = null,
    val balance: Float = 0f,
    val providers: List<TransactionProvider>? = null,
    val promo: EventPromos? = null,
    val expiration: Long = 0,
    var msi: String? = null
) : Serializable
