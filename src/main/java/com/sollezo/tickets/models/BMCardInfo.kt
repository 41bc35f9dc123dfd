package com.sollezo.tickets.models

import java.util.Calendar

/**
 * Card data typed in the card form. Each form field updates one property, so every one defaults
 * to null. expiration is "MM/YY"; its month and year are read from it.
 */
data class BMCardInfo(
    val holder: String? = null,
    val lastName: String? = null,
    val number: String? = null,
    val expiration: String? = null,
    val cvv: String? = null
) {
    val expirationMonth: String?
        get() = expiration?.split("/")?.getOrNull(0)?.trim()?.takeIf { it.isNotEmpty() }

    val expirationYear: String?
        get() = expiration?.split("/")?.getOrNull(1)?.trim()?.takeIf { it.isNotEmpty() }

    /**
     * True when the expiration is a month from 1 to 12 of a two-digit year that has not passed:
     * the current month itself still counts.
     */
    fun isValidYear(): Boolean {
        val month = expirationMonth?.toIntOrNull() ?: return false
        val year = expirationYear?.takeIf { it.length == 2 }?.toIntOrNull() ?: return false
        if (month !in 1..12) return false

        val calendar = Calendar.getInstance()
        val currentYear = calendar.get(Calendar.YEAR) % 100
        val currentMonth = calendar.get(Calendar.MONTH) + 1

        return year > currentYear || (year == currentYear && month >= currentMonth)
    }
}
