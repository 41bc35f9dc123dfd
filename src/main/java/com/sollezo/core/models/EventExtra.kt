/*
 * Serializable data class pairing a key with a name, plus Int fields required and eventID.
 */
package com.sollezo.core.models

import java.io.Serializable

data class EventExtra(
        var key: String,
        var name: String,
        var required: Int = 0,
        var eventID:Int = 0

) : Serializable
