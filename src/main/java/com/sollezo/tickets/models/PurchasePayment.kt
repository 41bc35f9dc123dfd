package com.sollezo.tickets.models

import java.io.Serializable

/**
 * Payment details of a purchase response: the cash or transfer reference with its expiry in epoch
 * seconds, or the page to continue the payment on.
 */
data class PurchasePayment(
    val reference: String? = null,
    val expires_at: Long? = null,
    val redirect_url: String? = null
) : Serializable
