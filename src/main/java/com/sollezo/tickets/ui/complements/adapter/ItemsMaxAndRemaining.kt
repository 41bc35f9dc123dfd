/*
 * Holds two integers, available and max, as a plain value pair.
 */
package com.sollezo.tickets.ui.complements.adapter

data class ItemsMaxAndRemaining(
    val available:Int,
    val max:Int,
)
