/*
 * Groups phone number, auth value and code, all three non-null strings.
 */
package com.sollezo.core.datasources

data class ValidateCodeRequest(
    val phoneNumber: String,
    val auth: String,
    val code: String
)
