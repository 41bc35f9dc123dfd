/*
 * Holds language, room ID and layout name, each defaulting to an empty string rather than null.
 */
package com.sollezo.core.models

import java.io.Serializable

data class EventQueueInfo (
    val lang: String = "",
    val roomID: String = "",
    val layout_name: String = ""
):Serializable
