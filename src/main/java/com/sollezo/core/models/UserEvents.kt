package com.sollezo.core.models

import java.io.Serializable

/**
 * Event of an order as the orders endpoint sends it. date and endSaleDate are epoch seconds, and
 * dateString is "dd-MM-yyyy HH:mm" in Mexico City time. dateless is 0 for a dated event, 1 for a
 * blank date and 2 for a date still to be defined. Being Serializable, every property added here
 * must be serializable too.
 */
data class UserEvents(
    var id: Int = 0,
    var name: String? = null,
    var date: Long = 0,
    var dateString: String? = null,
    var endSaleDate: Long = 0,
    var dateless: Int = 0,
    var type: String? = null,
    var teamID: Int? = null,
    var resale: Int = 0,
    var image: String? = null,
    var imgMobile: String? = null,
    var imgDesktop: String? = null,
    var venue: UserEventsVenue? = null,
    var ticketConfig: EventTicketConfig? = null,
    var metadata: List<EventMetadata>? = null,
    var tickets: List<UserEventsTickets> = emptyList()
) : Serializable
