package com.sollezo.tickets.repositories

import java.io.Serializable

/**
 * Unlocks a protected event: password for a password-protected event, code (the first six digits
 * of a card) for a bank-restricted one.
 */
data class EventRequestAccessBody(
    val code: String? = null,
    val password: String? = null,
    val eventId: Long
) : Serializable
