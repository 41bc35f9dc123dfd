/*
 * Holds one optional message that defaults to null when not supplied.
 */
package com.sollezo.core.datasources

data class LinkPurchasesResponse(
    val message: String? = null
)
