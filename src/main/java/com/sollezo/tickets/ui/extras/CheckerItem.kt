/*
 * Holds a keyed text entry whose boolean default is false, plus an integer required value.
 */
package com.sollezo.tickets.ui.extras

class CheckerItem(
    val key: String,
    val text: String,
    val defaultValue: Boolean = false,
    val required: Int
)
