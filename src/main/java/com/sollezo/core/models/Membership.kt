/*
 * Mutable serializable purchase record tying an Event to its tickets and extras; only event lacks
 * a default, and a companion comparator orders records by purchaseDate.
 */
package com.sollezo.core.models

import java.io.Serializable
import java.util.Comparator

data class Membership(
    var seat: String? = null,
    var row: String? = null,
    var section: String? = null,
    var zone: String? = null,
    var seatCode: String? = null,
    var purchaseCode: String? = null,
    var seatID: Int = 0,
    var subtotal: Float = 0f,
    var commision: Float = 0f,
    var total: Float = 0f,
    var purchaseDate: Long = 0,
    var event: Event,
    var tickets: List<Ticket> = emptyList(),
    var extras: List<TicketExtra> = emptyList()
) : Serializable {
    companion object {
        // Newest purchases first
        val dateComparator: Comparator<Membership>
            get() = Comparator { membership, membership1 ->
                membership1.purchaseDate.compareTo(membership.purchaseDate)
            }
    }
}
