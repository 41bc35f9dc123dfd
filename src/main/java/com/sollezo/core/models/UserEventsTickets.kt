/*
 * Holds one ticket's seat position, barcode, transfer parties and price amounts as mutable
 * properties that can be Java-serialized.
 */
package com.sollezo.core.models

import java.io.Serializable

/**
 * Numeric fields default to zero, so an unset total reads as 0.0, while the two Boolean flags
 * default to null rather than false.
 */
data class UserEventsTickets(
        var zone: String? = null,
        var section: String? = null,
        var purchaseID: Int = 0,
        var type: String? = null,
        var seatID: Int = 0,
        var id: Int = 0,
        var barcode: String? = null,
        var transferTo: String? = null,
        var transferFrom: String? = null,
        var access: String? = null,
        var stairs: String? = null,
        var seatCode: String? = null,
        var row: String? = null,
        var seat: String? = null,
        var fromMultipleEvent: Boolean? = null,
        var subtotal: Double = 0.0,
        var fee: Double = 0.0,
        var total: Double = 0.0,
        var multipleTransfer: Boolean? = null

) : Serializable
