/*
 * Carries the stars and position for a sale and event; logs defaults to an empty list.
 */
package com.sollezo.core.datasources

data class RankingStarsResponse(
    val id: Long?        = null,
    val saleID: Long?    = null,
    val eventID: Long?   = null,
    val stars: Long?     = null,
    val position: Long?  = null,
    val logs: List<RankingLog> = emptyList(),
)
