package com.sollezo.core.datasources

// Response model for removing QueueIt session
data class RemoveQueueItSessionResponse(
    val success: Boolean,
    val queueID: String,
)
