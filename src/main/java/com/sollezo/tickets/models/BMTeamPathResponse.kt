package com.sollezo.tickets.models

import com.sollezo.core.models.EventVenue
import java.io.Serializable

/**
 * A team or artist page: its events, links and home venue.
 */
data class BMTeamPathResponse(
    val name: String? = null,
    val img_mobile: String? = null,
    val events: List<BMTeamEvents> = emptyList(),
    val facebook: String? = null,
    val instagram: String? = null,
    val twitter: String? = null,
    val website: String? = null,
    val tiktok: String? = null,
    val venue: EventVenue? = null
) : Serializable
