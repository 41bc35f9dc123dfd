/*
 * Parses ISO timestamps with milliseconds into Dates and reformats them with a pattern the caller
 * gives. ignoreTimeZone puts both the parser and the formatter in UTC.
 */
package com.sollezo.core.extensions

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

fun String.formatISODate(format: String, ignoreTimeZone: Boolean = false): String {
    val formatter = SimpleDateFormat(format, Locale.getDefault())
    if (ignoreTimeZone) {
        formatter.timeZone = TimeZone.getTimeZone("UTC")
    }
    // Setting UTC on the formatter as well keeps the output in the same zone the parser used.
    return formatter.format(this.isoToDate(ignoreTimeZone))
}

fun String.isoToDate(ignoreTimeZone: Boolean = false): Date? {
    return try {
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSX", Locale.getDefault())
        if (ignoreTimeZone) {
            parser.timeZone = TimeZone.getTimeZone("UTC")
        }
        parser.parse(this)
    } catch (e: Exception) {
        // This fallback uses the Z pattern, which needs a numeric offset, so every literal "Z" in
        // the text is rewritten as +0000 first.
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.getDefault())
        if (ignoreTimeZone) {
            parser.timeZone = TimeZone.getTimeZone("UTC")
        }
        parser.parse(this.replace("Z", "+0000"))
    }
}
