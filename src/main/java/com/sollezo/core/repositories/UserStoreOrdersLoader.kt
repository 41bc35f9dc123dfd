/*
 * Loads the user's store orders and keeps only those of the current storeId when one is set.
 */
package com.sollezo.core.repositories

import com.sollezo.core.models.StoreOrder
import com.sollezo.core.utils.HeadersUtil

internal suspend fun SessionRepositoryImpl.loadUserStoreOrders(): List<StoreOrder> {
    val headers = setHeaders()
    val data = storeOrdersDataSource.getUserStoreOrders(
        HeadersUtil.getAuthorizationHeader(getUser().value?.publicKey),
        headers.first ?: "defaultKey1",
        headers.second ?: "defaultBmsignature",
    )
    // With storeId "s1" and orders from stores s1, s2, s1, the two s1 orders are returned; a null
    // response gives an empty list.
    return if (storeId.isNotEmpty()) {
        data?.orders.orEmpty().filter { storeId == it.store.id }
    } else {
        data?.orders.orEmpty()
    }
}
