/*
 * Carries the fields of a ticket validation result, all nullable, so any may be absent.
 */
package com.sollezo.tickets.datasources

import java.io.Serializable

/**
 * The four name fields default to an empty string, while IDs, barcode, owner and status default to
 * null.
 */
data class ValidateTicketToBurnResponse (
    val barcode: String? = null,
    val eventID: Long? = null,
    val event_name : String? = "",
    val owner: Boolean? = null,
    val purchaseID: Long? = null,
    val saleEventID: Long? = null,
    val saleID: Long? = null,
    val seatID: Long? = null,
    val seat_name: String? = "",
    val sectionID: Long? = null,
    val section_name: String? = "",
    val status: String? = null,
    val teamID: Long? = null,
    val ticketID: Long? = null,
    val zone_name: String? = "",
    ): Serializable
