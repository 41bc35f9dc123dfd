/*
 * Holds a nullable name and value pair that can be written with Java object serialization.
 */
package com.sollezo.core.models

import java.io.Serializable

data class EventPresaleOptions(
    val name: String?,
    val value: String?
): Serializable
