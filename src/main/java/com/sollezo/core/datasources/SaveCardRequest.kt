package com.sollezo.core.datasources

import com.sollezo.core.models.BMCardToken

// Request model for saving card tokens
data class SaveCardRequest(
    val publicKey: String,
    val tokens: List<BMCardToken>,
)
