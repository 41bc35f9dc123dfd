/*
 * Wraps a single required pass token string in an immutable value type.
 */
package com.sollezo.core.datasources

data class GoogleWalletToken(
    val passToken: String
)
