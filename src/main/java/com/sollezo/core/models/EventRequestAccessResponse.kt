/*
 * Holds a code, a deleted_at string, an event ID and a record ID; none of them may be null.
 */
package com.sollezo.core.models

import java.io.Serializable

data class EventRequestAccessResponse(
    val code: String,
    val deleted_at: String,
    val eventID: Long,
    val id: Long
): Serializable
