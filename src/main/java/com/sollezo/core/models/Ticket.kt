/*
 * Holds seat, barcode and price data for one ticket, plus its Event and optional nested tickets
 * and extras.
 */
package com.sollezo.core.models

import java.io.Serializable

/**
 * Only event lacks a default, so every construction must supply it.
 */
data class Ticket(
        var seat: String? = null,
        var row: String? = null,
        var seatCode: String? = null,
        var barcode: String? = null,
        var sectionName: String? = null,
        var zoneName: String? = null,
        var seatID: Int = 0,
        var subtotal: Float = 0.0f,
        var commision: Float = 0.0F,
        var discount: String? = null,
        var access: String? = null,
        var total: Float = 0.0f,
        var event: Event,
        var tickets: ArrayList<Ticket>? = null,
        var extras: ArrayList<TicketExtra>? = null
): Serializable
