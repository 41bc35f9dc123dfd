package com.sollezo.tickets.models

import java.io.Serializable

/**
 * A section of a venue. numbered is 1 when seats are picked on the map; otherwise a quantity is
 * chosen. A purchase takes between min and max seats, in multiples of multiple. seats comes only
 * with the section request. description is var because the seat map page gets it blanked.
 */
data class BMSection(
    val sectionID: Int = 0,
    val name: String? = null,
    val code: String? = null,
    var description: String? = null,
    val price: Float = 0f,
    val originalPrice: Float? = null,
    val availability: Int = 0,
    val max: Int = 0,
    val min: Int = 0,
    val multiple: Int = 1,
    val numbered: Int = 0,
    val seats: List<BMSeat>? = null,
    val venue: BMVenue? = null,
    val event: BMEvent? = null
) : Serializable
