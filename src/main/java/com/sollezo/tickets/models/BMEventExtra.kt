package com.sollezo.tickets.models

import java.io.Serializable

/**
 * A field asked for each seat. options holds the choices separated by commas; required is 1 when
 * the field must be filled.
 */
data class BMEventExtra(
    val key: String = "",
    val name: String = "",
    val options: String? = null,
    val required: Int = 0
) : Serializable
