/*
 * Immutable serializable pair of a season pass name and its holder's name.
 */
package com.sollezo.core.ui.orders.abono

import java.io.Serializable

data class AchievementsSeassonPass(
    val seassonPassName: String,
    val holderName: String
) : Serializable
