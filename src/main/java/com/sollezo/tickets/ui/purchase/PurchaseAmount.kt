package com.sollezo.tickets.ui.purchase

/**
 * One amount row of the purchase summary: its label, such as "Subtotal", and the formatted
 * amount.
 */
data class PurchaseAmount(
    val name: String,
    val amount: String
)
