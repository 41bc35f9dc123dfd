/*
 * Serializable text paired with a colour held as an Int.
 */
package com.sollezo.tickets.datasources

import java.io.Serializable

data class BMTeamCustomMessage(
    val color: Int,
    val text: String,
): Serializable
