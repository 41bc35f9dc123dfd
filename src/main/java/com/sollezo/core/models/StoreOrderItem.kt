/*
 * Describes one product line of a store order: product, vendor, chosen variant, price and
 * quantity.
 */
package com.sollezo.core.models

import java.io.Serializable

data class StoreOrderItem(val image: String,
                          val productName: String,
                          val vendor: String,
                          val price: Float,
                          val quantity: Int,
                          val variantName: String): Serializable
