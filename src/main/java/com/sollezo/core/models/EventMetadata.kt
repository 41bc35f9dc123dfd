/*
 * Key-value pair linked to an event ID; every field defaults to null, so it can be built with no
 * arguments.
 */
package com.sollezo.core.models

import java.io.Serializable

data class EventMetadata(
    val key: String? = null,
    val value: String? = null,
    val eventID: Int? = null
): Serializable
