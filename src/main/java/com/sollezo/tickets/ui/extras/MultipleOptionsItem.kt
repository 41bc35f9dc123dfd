/*
 * Holds a keyed title, its options as one string, and an integer required value.
 */
package com.sollezo.tickets.ui.extras

class MultipleOptionsItem(
    val key: String,
    val title: String,
    val options: String,
    val required: Int
)
