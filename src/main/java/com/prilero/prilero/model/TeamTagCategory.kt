/*
 * Holds a named, prioritized category whose event list can be reassigned.
 */
package com.prilero.prilero.model

import com.sollezo.tickets.models.BMTeamEvents

data class TeamTagCategory(
    val name: String,
    val priority: Int,
    var events: List<BMTeamEvents>
)
