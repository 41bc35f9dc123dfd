/*
 * Holds tax identity details under camelCase names as a read-only record in which every field is
 * nullable.
 */
package com.sollezo.core.models

data class UserTax(
    val identityID: String?,
    val kindOfPerson: String?,
    val regime: String?,
    val identityType: String?,
    val firstName: String?,
    val lastName: String?,
    val publicKey: String?,
)
