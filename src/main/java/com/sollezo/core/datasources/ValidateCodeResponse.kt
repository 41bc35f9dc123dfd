/*
 * Every field is nullable, so account details and error may each be absent.
 */
package com.sollezo.core.datasources

data class ValidateCodeResponse(
    val stytchID: String?,
    val id: Int?,
    val isNew: Boolean?,
    val phone: String?,
    val accountType: String?,
    val publicKey: String?,
    val error: String?
)
