/*
 * Ties a card to one processor through processorID, with optional token data.
 */
package com.sollezo.core.models

data class BMCardToken(
    val processorID: Int,
    val token: String? = null,
    val tokenID: String? = null,
    val deviceSessionID: String? = null,
    val processor: BMCardProcessor? = null
)
