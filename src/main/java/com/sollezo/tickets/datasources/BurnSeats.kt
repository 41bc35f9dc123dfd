/*
 * One seat offered for burning, grouping its tickets; tickets is the only required field, and
 * every other field defaults to null.
 */
package com.sollezo.tickets.datasources

import java.io.Serializable

data class BurnSeats(
    val event: String? = null,
    val purchaseCodeID: Long? = null,
    val saleID: Long? = null,
    val seat: String? = null,
    val seatID: Long? = null,
    val section: String? = null,
    val tickets: List<BurnSeatTicket>,
    val zone: String? = null,
) : Serializable
