/*
 * Holds a saved card's details as strings, with its per-processor tokens and an optional token ID.
 */
package com.sollezo.core.models

data class BMCard(
    val id: Int,
    val cardName: String,
    val cardNumber: String,
    val cardYear: String,
    val cardMonth: String,
    val month: String,
    val year: String,
    val cardBank: String,
    val cardType: String,
    val cardBrand: String,
    val tokens: List<BMCardToken>,
    val tokenID: String? = null
)
