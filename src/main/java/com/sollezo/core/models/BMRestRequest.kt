/*
 * Carries a query and team ID; first and after default to null.
 */
package com.sollezo.core.models

data class BMRestRequest(
    val query: String,
    val teamID: String,
    val first: Int? = null,
    val after: String? = null
)
