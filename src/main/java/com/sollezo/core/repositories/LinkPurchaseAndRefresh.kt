/*
 * Links a purchase to the signed-in user's ticket account, then reloads that user's orders. It
 * filters them by the repository's team when one is set and stores the list in both memory and
 * LiveData. Both calls share one header pair from setHeaders.
 */
package com.sollezo.core.repositories

import com.sollezo.core.datasources.LinkPurchaseRequest
import com.sollezo.core.db.entity.BMUser
import com.sollezo.core.utils.HeadersUtil

internal suspend fun SessionRepositoryImpl.linkPurchaseAndRefresh(
    barcode: String?,
    purchaseCode: String?
): Boolean {
    val requestHeaders = setHeaders()

    sollezoTicketDataSource.linkPurchase(
        HeadersUtil.getAuthorizationHeader((getUser().value as BMUser?)?.publicKey),
        requestHeaders.first ?: "defaultKey1",
        requestHeaders.second ?: "defaultBmsignature",
        LinkPurchaseRequest(
            publicKey = (getUser().value as BMUser?)?.publicKey!!,
            barcode = barcode ?: "",
            purchaseID = purchaseCode ?: ""
        )
    )

    // Current time in whole seconds, truncated to Int, passed to the orders request.
    val tsInSeconds: Int = (System.currentTimeMillis() / 1000).toInt()
    val results =
        sollezoTicketDataSource.getOrdersUser(
            HeadersUtil.getAuthorizationHeader(
                (getUser().value as BMUser?)?.publicKey
            ),
            (getUser().value as BMUser?)?.publicKey!!,
            "false",
            "android",
            "100",
            tsInSeconds,
            requestHeaders.first ?: "defaultKey1",
            requestHeaders.second ?: "defaultBmsignature"
        )
    // With teamID set, only orders whose event has the same teamID stay; when it is null, all
    // results pass through unchanged.
    val filtered = teamID?.let { tID ->
        results.filter { order -> order.event.teamID == teamID }
    } ?: run {
        results
    }
    memoryService.setOrdersMemoryS(filtered)
    _ordersSR.postValue(filtered)
    return true
}
