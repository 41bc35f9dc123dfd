/*
 * Pairs a named balance figure with its transaction list; Java-serializable.
 */
package com.sollezo.core.models

import java.io.Serializable

data class BMTeamBalance(
    val id: Int,
    val name: String,
    val transactions: List<BMTeamTransaction>,
    val balance: Float
) : Serializable
