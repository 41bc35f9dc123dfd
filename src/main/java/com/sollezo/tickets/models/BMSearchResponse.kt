package com.sollezo.tickets.models

/**
 * What a search finds, by kind.
 */
data class BMSearchResponse(
    val teams: List<BMTeamByQuery> = emptyList(),
    val events: List<BMEventByQuery> = emptyList(),
    val venues: List<BMVenueByQuery> = emptyList()
)
