package com.sollezo.core.models

import java.io.Serializable

/**
 * Address a store order is shipped to. Every field may be absent, so each defaults to null.
 */
data class ShippingAddress(
    val name: String? = null,
    val address1: String? = null,
    val address2: String? = null,
    val city: String? = null,
    val province: String? = null,
    val zip: String? = null,
    val country: String? = null,
    val phone: String? = null
) : Serializable
