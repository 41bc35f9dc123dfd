/*
 * Sign-in payload carrying an access token and its type; uid may be omitted.
 */
package com.sollezo.core.datasources

data class SignInRequest(
    val accessToken: String,
    val type: String,
    val uid: String? = null
)
