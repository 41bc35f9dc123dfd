package com.sollezo.tickets.models

import com.sollezo.core.models.EventPromos
import java.io.Serializable

/**
 * The venue of an event as the purchase flow sees it. type picks the first step: 1 the venue map,
 * 2 the list of general-admission sections, 3 a single section. code names the venue's map files.
 */
data class BMVenue(
    val name: String? = null,
    val code: String? = null,
    val type: Int? = null,
    val zones: List<BMZone> = emptyList(),
    val promos: List<EventPromos>? = null,
    val event: BMEvent? = null
) : Serializable
