/*
 * Tags list entries as either a seat with an event extra, or a seat alone.
 */
package com.sollezo.tickets.ui.extras

import com.sollezo.tickets.models.BMEventExtra
import com.sollezo.tickets.models.BMSeat

sealed class ExtraItem {
    /**
     * Because this is a data class, equality also compares the mutable missing value.
     */
    data class SeatExtra (val seat: BMSeat, val eventExtra: BMEventExtra, var missing: Boolean = false): ExtraItem()
    class SeatInfo (val seat: BMSeat): ExtraItem()
}
