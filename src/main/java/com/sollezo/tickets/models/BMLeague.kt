package com.sollezo.tickets.models

/**
 * A league shown on the home screen, with the path of its page.
 */
data class BMLeague(
    val alias: String? = null,
    val image: String? = null,
    val path: String = ""
)
