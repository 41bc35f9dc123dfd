package com.sollezo.core.utils

/**
 * Builds the Authorization header that the signed-in calls of the core and ticket APIs carry.
 */
object HeadersUtil {

    /**
     * The user's public key is the bearer token; a missing key gives an empty token.
     */
    fun getAuthorizationHeader(publicKey: String?): String = "Bearer ${publicKey ?: ""}"
}
