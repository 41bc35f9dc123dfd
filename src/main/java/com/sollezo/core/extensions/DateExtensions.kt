/*
 * Compares two dates by calendar day in the default time zone, matching year and day-of-year and
 * ignoring the time, and a null date never matches.
 */
package com.sollezo.core.extensions

import java.util.Calendar
import java.util.Date

fun Date.isSameDay(date: Date?): Boolean {
    if (date == null) {
        return false
    }

    val calendarDate1 = Calendar.getInstance()
    val calendarDate2 = Calendar.getInstance()
    calendarDate1.time = this
    calendarDate2.time = date

    return calendarDate1.get(Calendar.YEAR) == calendarDate2.get(Calendar.YEAR) &&
        calendarDate1.get(Calendar.DAY_OF_YEAR) == calendarDate2.get(Calendar.DAY_OF_YEAR)
}
