/*
 * Holds a keyed alert message with a boolean value that defaults to false.
 */
package com.sollezo.tickets.ui.extras

class AlertItem(
    val key: String,
    val message: String,
    val value: Boolean = false
)
