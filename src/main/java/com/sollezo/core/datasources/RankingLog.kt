/*
 * Holds one ranking log entry linking a sale and event to stars; every field defaults to null.
 */
package com.sollezo.core.datasources

data class RankingLog(
    val saleID: Long?    = null,
    val created_at: String? = null,
    val stars: Long?     = null,
    val action: String?  = null,
    val eventID: Long?   = null,
    val eventName: String?   = null,
    val eventDate: String?   = null,
    val scannedAt: Long?     = null,
)
