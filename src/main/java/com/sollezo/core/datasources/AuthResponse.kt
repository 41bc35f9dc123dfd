/*
 * Holds the auth string that signInPhone returns.
 */
package com.sollezo.core.datasources

data class AuthResponse(
    val auth: String
)
