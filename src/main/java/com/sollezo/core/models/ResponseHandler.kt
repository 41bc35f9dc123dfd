/*
 * Generic result wrapper with nullable response and error; nothing stops both being set or both
 * null.
 */
package com.sollezo.core.models

data class ResponseHandler<T>(
    val response: T? = null,
    val error: String? = null
)
