package com.sollezo.tickets.models

import java.io.Serializable

/**
 * What PurchaseActivity is started with; it travels as an intent extra. ticketsToBurn holds the
 * barcodes joined with commas.
 */
data class PurchaseInput(
    val eventID: String,
    val isPreSale: Boolean = false,
    val totp: String? = null,
    val didPassed: Long? = null,
    val ticketsToBurn: String? = null,
    val creditCode: String? = null
) : Serializable
