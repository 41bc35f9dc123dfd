package com.sollezo.tickets.models

/**
 * Texts shown on a provider card. A null note hides the note view.
 */
data class BMTransactionProviderInformation(
    val provider: String,
    val details: String,
    val note: String? = null
)
