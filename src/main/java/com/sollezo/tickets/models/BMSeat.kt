package com.sollezo.tickets.models

import java.io.Serializable

/**
 * A seat. code is "row-seat"; prices come as whole pesos in text. available is 0 for a taken seat.
 * color is var because the section request fills in the map color. A resale seat carries the
 * order it is resold from.
 */
data class BMSeat(
    val id: Int = 0,
    val code: String = "",
    val price: String? = null,
    val originalPrice: String? = null,
    val available: Int = 0,
    var color: String? = null,
    val resale: Boolean? = null,
    val order: BMSeatOrder? = null,
    val zone: String? = null,
    val section: String? = null
) : Serializable
