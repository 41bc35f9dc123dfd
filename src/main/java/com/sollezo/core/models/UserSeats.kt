/*
 * Carries a seat's location, prices, extras and selection flag as a mutable, serializable record.
 */
package com.sollezo.core.models

import java.io.Serializable

/**
 * Every field has a default, so a no-argument call gives zero prices, null text and no selection.
 */
data class UserSeats (
    var id: Int = 0,
    var zone : String? = null,
    var section : String? = null,
    var seatCode : String? = null,
    var type : String? = null,
    var subtotal : Double = 0.0,
    var fee : Double = 0.0,
    var total : Double = 0.0,
    var extras : List<UserOrdersExtras>? = null,
    var isSelected: Boolean = false,
    var ranking: SeatRanking? = null
) : Serializable
