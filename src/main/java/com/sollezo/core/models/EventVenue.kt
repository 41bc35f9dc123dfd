/*
 * Serializable immutable venue record; id, name and type are required, other fields nullable.
 */
package com.sollezo.core.models

import java.io.Serializable

data class EventVenue(
    val address: String?,
    val city: String?,
    val code: String?,
    val id: Long,
    val maps: String?,
    val name: String,
    val state: String?,
    val type: Int
) : Serializable
