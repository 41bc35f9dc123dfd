/*
 * Holds tax identity details under mostly snake_case property names, and adds a numeric id, a
 * country and an invoice provider id.
 */
package com.sollezo.core.models

data class UserTaxResponse(
    val id: Int?,
    val first_name: String?,
    val last_name: String?,
    val identityID: String?,
    val identity_type: String?,
    val country: String?,
    val invoice_providerID: Int?,
    val kind_of_person: String?,
    val regime: String?,
)
