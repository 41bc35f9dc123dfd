package com.sollezo.core.models

import java.io.Serializable

/**
 * Event as the ticket API returns it by id, path or url. Names follow the JSON keys, so Gson maps
 * them as they are; the event is also stored as JSON in SharedPreferences and read back.
 */
data class EventResponse(
    val id: Int = 0,
    val name: String? = null,
    val image: String? = null,
    val date: String? = null,
    val description: String? = null,
    val resale: Boolean = false,
    val badges: List<String>? = null,
    val banks_allowed: List<String>? = null,
    val is_bank_required: Boolean? = null,
    val is_burn_available: Boolean? = null,
    val is_credit_available: Boolean? = null,
    val is_password_required: Boolean? = null,
    val presale_options: List<EventPresaleOptions>? = null,
    val team: EventTeam,
    val venue: EventVenue? = null
) : Serializable
