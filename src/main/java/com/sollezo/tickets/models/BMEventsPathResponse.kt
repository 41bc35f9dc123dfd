package com.sollezo.tickets.models

/**
 * The events under a page path.
 */
data class BMEventsPathResponse(
    val events: List<BMTeamEvents> = emptyList()
)
