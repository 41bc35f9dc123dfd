/*
 * Serializable ranking record with nullable fields all defaulting to null. Identifiers are Long,
 * counts are Int, and timestamps stay as unparsed strings.
 */
package com.sollezo.core.models

import java.io.Serializable

data class RankingAccess(
    val attendance: Int? = null,
    val totalEvents: Int? = null,
    val created_at: String? = null,
    val deleted_at: String? = null,
    val eventID: Long? = null,
    val id: Long? = null,
    val ranking: Long? = null,
    val saleID: Long? = null,
    val updated_at: String? = null
) : Serializable
