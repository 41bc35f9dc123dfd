package com.sollezo.core.models

import java.io.Serializable

/**
 * Ranking of a season-pass seat. Either part may be missing when the seat has no stars or no
 * attendance record yet.
 */
data class SeatRanking(
    val stars: RankingStars? = null,
    val access: RankingAccess? = null
) : Serializable
