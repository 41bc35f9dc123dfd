package com.sollezo.core.models

/**
 * Three required non-null strings; not Serializable, so it cannot travel through Java
 * serialization like the other models.
 */
data class QueueItInfo(
    val room_id: String,
    val layout_name: String,
    val lang: String
)
