package com.sollezo.tickets.models

import com.sollezo.core.models.EventQueueInfo
import java.io.Serializable

/**
 * An event on a team or artist page. type is "abonos" or "paquetes" for season passes and
 * packages, which include credits events. utc_date is an ISO date. queueInfo is present when the
 * event is behind a waiting room.
 */
data class BMTeamEvents(
    val name: String? = null,
    val subtitle: String? = null,
    val venue: String = "",
    val city: String? = null,
    val state: String? = null,
    val tags: List<String?> = emptyList(),
    val type: String? = null,
    val badges: List<String?> = emptyList(),
    val path: String = "",
    val image: String? = null,
    val credits: Int? = null,
    val utc_date: String? = null,
    val date: String? = null,
    val message: String? = null,
    val queueInfo: EventQueueInfo? = null
) : Serializable
