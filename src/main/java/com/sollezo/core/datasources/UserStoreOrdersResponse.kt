/*
 * Pairs a count with a non-null list of StoreOrder entries.
 */
package com.sollezo.core.datasources

import com.sollezo.core.models.StoreOrder

data class UserStoreOrdersResponse(
    val count: Int,
    val orders: List<StoreOrder>
)
