/*
 * Serializable season; serializing one with a non-null venue succeeds only if Venue is
 * Serializable too.
 */
package com.sollezo.core.models

import java.io.Serializable

data class Season(
    var id: String? = null,
    var name: String? = null,
    var start: String? = null,
    var end: String? = null,
    var venue: Venue? = null
) : Serializable
