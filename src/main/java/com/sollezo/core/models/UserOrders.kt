/*
 * Holds one order as a mutable Serializable record; Java serialization of it succeeds only if the
 * nested event, payment, seat and extra types are serializable too.
 */
package com.sollezo.core.models

import java.io.Serializable

/**
 * Every property except event has a default, so each construction must supply an event.
 */
data class UserOrders(
    var id: Int = 0,
    var code: String? = null,
    var eventID: Int = 0,
    var creditPayment: Float = 0f,
    var createdAt: Int = 0,
    var resale: Int = 0,
    var comment: String? = "",
    var isPhysical: Boolean = false,
    var owner: Boolean = false,
    var subtotal: Double = 0.0,
    var fee: Double = 0.0,
    var total: Double = 0.0,
    var event: UserEvents,
    var events: List<UserEvents> = listOf(),
    var balance: Double = 0.0,
    var isPaid: Boolean = false,
    var paid: Double? = null,
    var payments: List<Payments> = listOf(),
    var tmstp: Int = 0,
    var tmstpDiff: Int = 0,
    var seats: List<UserSeats> = listOf(),
    var extras: List<UserOrdersExtras>? = null,
    var terms: String? = null
) : Serializable
