/*
 * Serializable immutable holder of ticket settings; every field except releaseDate must be
 * non-null.
 */
package com.sollezo.core.models

import java.io.Serializable

data class EventTicketConfig(
    val type: String,
    val rotation: Int,
    val timeframe: Int,
    val reveal: Int,
    val seed: String,
    val fan_id: Int,
    val fan_id_seed: String,
    val releaseDate: Int?
) : Serializable
