/*
 * Holds one store's order with its items, transactions, totals, shipping state and timestamps.
 */
package com.sollezo.core.models

import java.io.Serializable

/**
 * Java serialization needs every nested type to be Serializable too. Tracking defaults to null, so
 * callers that omit it must pass the later fields by name.
 */
data class StoreOrder(val store: Store,
                      val reference: String,
                      val products: List<StoreOrderItem>,
                      val transactions: List<StoreTransaction>,
                      val total: Float,
                      val financialStatus: String,
                      val shippingFee: Float,
                      val shippingStatus: String,
                      val shippingAddress: ShippingAddress,
                      val tracking: StoreOrderTracking? = null,
                      val createdAt: String,
                      val updatedAt: String):Serializable
