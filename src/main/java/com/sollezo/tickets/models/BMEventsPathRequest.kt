package com.sollezo.tickets.models

/**
 * Asks for the events under a page path; query narrows them by text.
 */
data class BMEventsPathRequest(
    val query: String,
    val path: String
)
