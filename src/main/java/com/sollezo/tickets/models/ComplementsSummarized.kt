package com.sollezo.tickets.models

/**
 * The state of one complement while choosing: its items by item id, whether the choice is
 * complete, and the message shown when it is not.
 */
data class ComplementsSummarized(
    var completed: Boolean,
    val items: MutableMap<Int, ComplementsItemsSummarized>,
    var error: String = ""
)
