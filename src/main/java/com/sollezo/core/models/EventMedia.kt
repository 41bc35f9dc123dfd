/*
 * Holds one event media entry; every field is nullable, and the class is Serializable.
 */
package com.sollezo.core.models

import java.io.Serializable

data class EventMedia(
    val description: String?,
    val name: String?,
    val type: String?,
    val url: String?
): Serializable
