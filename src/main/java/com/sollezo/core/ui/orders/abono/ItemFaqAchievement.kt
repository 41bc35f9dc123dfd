/*
 * Serializable pair of a title string and a description string.
 */
package com.sollezo.core.ui.orders.abono

import java.io.Serializable

data class ItemFaqAchievement(
    val title: String,
    val description: String
) : Serializable
