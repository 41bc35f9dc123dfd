/*
 * Targets a user by publicKey; name, email and image default to null.
 */
package com.sollezo.core.datasources

data class UpdateUserRequest(
    val publicKey: String,
    val name: String? = null,
    val email: String? = null,
    val image: String? = null
)
