package com.sollezo.tickets.models

import com.sollezo.core.models.EventQueueInfo

/**
 * An event found by a search. utc_date is an ISO date. queueInfo is present when the event is
 * behind a waiting room.
 */
data class BMEventByQuery(
    val name: String = "",
    val date: String? = null,
    val utc_date: String? = null,
    val city: String? = null,
    val state: String? = null,
    val image: String? = null,
    val badges: List<String> = emptyList(),
    val path: String = "",
    val queueInfo: EventQueueInfo? = null
)
