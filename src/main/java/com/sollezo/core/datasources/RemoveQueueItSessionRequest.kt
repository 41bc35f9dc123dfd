package com.sollezo.core.datasources

// Request model for removing QueueIt session
data class RemoveQueueItSessionRequest(
    val queueID: String,
    val publicKey: String,
)
