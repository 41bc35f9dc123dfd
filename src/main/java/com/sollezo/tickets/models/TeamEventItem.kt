package com.sollezo.tickets.models

import java.io.Serializable

/**
 * The team or artist an event belongs to, with the path of its page.
 */
data class TeamEventItem(
    val id: Int = 0,
    val name: String = "",
    val path: String = ""
) : Serializable
