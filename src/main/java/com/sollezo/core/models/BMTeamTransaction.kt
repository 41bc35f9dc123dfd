/*
 * Records one amount and comment for a team ID, with createdAt stored as a Long.
 */
package com.sollezo.core.models

import java.io.Serializable

data class BMTeamTransaction(
    var id: Int,
    val teamID: Int,
    val amount: Float,
    val comment: String,
    val createdAt: Long
) : Serializable
