package com.sollezo.tickets.models

import java.io.Serializable

/**
 * A chosen complement item and how many of it.
 */
data class PurchaseExtraFeature(
    val featureID: Int? = null,
    val itemID: Int? = null,
    val quantity: Int? = null
) : Serializable
