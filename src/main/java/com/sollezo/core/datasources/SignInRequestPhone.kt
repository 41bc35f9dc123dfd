/*
 * Sign-in payload for a phone number, with a type label.
 */
package com.sollezo.core.datasources

data class SignInRequestPhone(
    val type: String,
    val phone: String
)
