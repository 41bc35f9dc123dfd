package com.sollezo.tickets.repositories

import java.io.Serializable

/**
 * A flex season-pass code: credits it holds, credits used and credits still available for the
 * event.
 */
data class CreditCodeResponse(
    val code: String? = null,
    val barcode: String? = null,
    val credits: Int? = null,
    val used: Int? = null,
    val available: Int? = null
) : Serializable
