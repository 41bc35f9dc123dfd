package com.sollezo.tickets.models

/**
 * A venue found by a search.
 */
data class BMVenueByQuery(
    val name: String? = null,
    val city: String? = null,
    val state: String? = null
)
