package com.sollezo.tickets.models

import java.io.Serializable

/**
 * A zone of a venue; color is a color string such as "#FF0000".
 */
data class BMZone(
    val name: String = "",
    val color: String = "",
    val sections: List<BMSection> = emptyList()
) : Serializable
