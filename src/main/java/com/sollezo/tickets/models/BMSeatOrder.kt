package com.sollezo.tickets.models

import java.io.Serializable

/**
 * The order a resale seat comes from, with the price it is resold at.
 */
data class BMSeatOrder(
    val price: Int? = null
) : Serializable
