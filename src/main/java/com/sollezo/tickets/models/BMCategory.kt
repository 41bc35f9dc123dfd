package com.sollezo.tickets.models

/**
 * An event category shown on the home screen; its name is what gets searched.
 */
data class BMCategory(
    val name: String = "",
    val image: String? = null
)
