/*
 * Serializable star ranking; every field is a nullable Long defaulting to null.
 */
package com.sollezo.core.models

import java.io.Serializable

data class RankingStars(
    val eventID: Long? = null,
    val position: Long? = null,
    val saleID: Long? = null,
    val stars: Long? = null,
) : Serializable
