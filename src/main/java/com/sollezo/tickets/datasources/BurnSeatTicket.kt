/*
 * One ticket inside a burnable seat; every field is nullable with a null default, so any subset of
 * fields can be constructed.
 */
package com.sollezo.tickets.datasources

import java.io.Serializable

data class BurnSeatTicket(
    val canBurn: Boolean? = null,
    val event: String? = null,
    val eventDate: String? = null,
    val eventID: Long? = null,
    val eventUtcDate: String? = null,
    val purchaseCodeID: Long? = null,
    val seatID: Long? = null,
    val status: String? = null,
    val ticket: String? = null,
) : Serializable
