package com.sollezo.tickets.ui.extras.adapter

/**
 * One choice of a drop-down purchase extra; name is the text shown and stored.
 */
data class PurchaseExtrasItem(
    val name: String
)
