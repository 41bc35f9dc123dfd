package com.sollezo.tickets.models

import com.sollezo.core.models.EventQueueInfo
import java.io.Serializable

/**
 * A team of the home lists; events is how many events it has. queueInfo is present when its page
 * is behind a waiting room.
 */
data class BMTeam(
    val name: String? = null,
    val image_mobile: String? = null,
    val events: Int = 0,
    val path: String = "",
    val queueInfo: EventQueueInfo? = null
) : Serializable
