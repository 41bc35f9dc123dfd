package com.sollezo.tickets.models

import java.io.Serializable

/**
 * A section looked up by the event's path instead of its id.
 */
data class BMSectionV2(
    val sectionID: Int = 0,
    val name: String? = null,
    val code: String? = null,
    val seats: List<BMSeat>? = null
) : Serializable
