/*
 * Holds a keyed title for a text entry with an integer required value.
 */
package com.sollezo.tickets.ui.extras

class InputTextItem(
    val key: String,
    val title: String,
    val required: Int
)
