/*
 * Has the same fields and camelCase names as UserTax, plus a nullable numeric id.
 */
package com.sollezo.core.models

data class UserTaxUpdate(
    val id: Int?,
    val identityID: String?,
    val kindOfPerson: String?,
    val regime: String?,
    val identityType: String?,
    val firstName: String?,
    val lastName: String?,
    val publicKey: String?,
)
