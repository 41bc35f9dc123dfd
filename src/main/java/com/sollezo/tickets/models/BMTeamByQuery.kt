package com.sollezo.tickets.models

import com.sollezo.core.models.EventQueueInfo

/**
 * A team or artist found by a search. queueInfo is present when its page is behind a waiting
 * room.
 */
data class BMTeamByQuery(
    val name: String? = null,
    val logo: String? = null,
    val path: String = "",
    val queueInfo: EventQueueInfo? = null
)
