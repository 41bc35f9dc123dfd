package com.sollezo.tickets.models

/**
 * The lists of the first home screen.
 */
data class BMHomeEventsResponse(
    val recommended: List<BMEvent> = emptyList(),
    val upcoming: List<BMEvent> = emptyList(),
    val suggested: List<BMEvent> = emptyList(),
    val leagues: List<BMLeague> = emptyList(),
    val categories: List<BMCategory> = emptyList()
)
