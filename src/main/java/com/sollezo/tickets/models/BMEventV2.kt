package com.sollezo.tickets.models

import com.sollezo.core.models.EventQueueInfo
import java.io.Serializable

/**
 * An event of the home lists. type is "event", "team" or "liga"; date is display text such as
 * "8:00 PM - 11:00 PM" and utc_date the ISO date. artist is set for artist entries (tag
 * "artista"). multiDateEvent is not sent: the home screen sets it on events that share a name.
 * queueInfo is present when the event is behind a waiting room.
 */
data class BMEventV2(
    val id: Int = 0,
    val name: String = "",
    val image_mobile: String = "",
    val image_desktop: String? = null,
    val venue: String? = null,
    val city: String = "",
    val state: String = "",
    val tags: List<String> = emptyList(),
    val badges: List<String> = emptyList(),
    val date: String? = null,
    val path: String = "",
    val resale: Boolean = false,
    val type: String? = null,
    val utc_date: String? = null,
    val subtitle: String? = null,
    val team: TeamEventItem? = null,
    val message: String? = null,
    val artist: TeamEventItem? = null,
    var multiDateEvent: Boolean? = null,
    val queueInfo: EventQueueInfo? = null
) : Serializable
