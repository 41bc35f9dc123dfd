package com.sollezo.core.helpers

import com.sollezo.core.models.UserEvents
import com.sollezo.core.models.UserEventsTickets
import com.sollezo.core.models.UserOrders

object TicketValidationHelper {
    fun hasTicketMultiTransfer(ticket: UserEventsTickets): Boolean{
        // A null multipleTransfer counts as false.
        return ticket.multipleTransfer ?: false
    }

    fun isOwner(order: UserOrders): Boolean {
        return order.owner
    }

    fun isDynamicCode(event: UserEvents): Boolean {
        // Matches any type containing "dynamic" in any case. A missing config or type gives false.
        return event.ticketConfig?.type?.lowercase()?.contains("dynamic") ?: false
    }

    fun wasTransferred(ticket: UserEventsTickets): Boolean {
        return ticket.transferTo != null
    }

    /**
     * endSaleDate is compared in epoch seconds.
     */
    fun eventIsExpired(event: UserEvents): Boolean {
        // Expired if there is no dateString or the sale end date has passed
        return event.dateString == null || event.endSaleDate < System.currentTimeMillis() / 1000
    }

    fun wasReceived(ticket: UserEventsTickets): Boolean {
        return ticket.transferFrom != null
    }
    /**
     * Unlike the sphere check, key and value must match exactly, case included.
     */
    fun isDigitalSeassonPass(event: UserEvents): Boolean {
        // Check if metadata is not null and whether it contains "is_digital_pass" with "true"
        return event.metadata?.any { it.key == "is_digital_pass" && it.value == "true" } ?: false
    }

}
