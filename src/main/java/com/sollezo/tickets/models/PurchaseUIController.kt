package com.sollezo.tickets.models

/**
 * Instructions for the purchase screen's toolbar title and bottom bar, read by PurchaseActivity.
 * Every field defaults to null, and a null field leaves that part of the screen as it is, so each
 * step sets only what it changes. buttonAction is last so callers can pass it as a trailing
 * lambda.
 */
data class PurchaseUIController(
    val title: String? = null,
    val infoText: String? = null,
    val originalPrice: String? = null,
    val totalText: String? = null,
    val textVisible: Boolean? = null,
    val bottomBarVisible: Boolean? = null,
    val buttonText: String? = null,
    val buttonEnabled: Boolean? = null,
    val buttonAction: (() -> Unit)? = null
)
