/*
 * Immutable country record pairing a name with a phone string and two emoji strings.
 */
package com.sollezo.core.models

data class Country(
    val name: String,
    val phone: String,
    val emoji: String,
    val emojiU: String
)
