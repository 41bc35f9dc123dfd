/*
 * Its IDs and counts default to null, and its logs default to an empty RankingLog list.
 */
package com.sollezo.core.datasources

data class RankingAttendanceResponse(
    val id: Long? = null,
    val saleID: Long? = null,
    val eventID: Long? = null,
    val attendance: Long? = null,
    val ranking: Long? = null,
    val logs: List<RankingLog> = emptyList()
)
