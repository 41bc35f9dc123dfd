/*
 * Extension purchase call that forwards the request to bmTicketDataSource.purchaseMpBrick with an
 * authorization header and two signing strings.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.PurchaseRequest
import com.sollezo.tickets.models.PurchaseResponse

suspend fun BMTicketRepositoryImpl.purchaseMpBrick(
    request: PurchaseRequest,
    key1: String? = null,
    bmsignature: String? = null,
): PurchaseResponse {
    // The header uses request.publicKey, and a missing key1 or bmsignature falls back to a fixed
    // literal, so the data source never sees null.
    return bmTicketDataSource.purchaseMpBrick(
        HeadersUtil.getAuthorizationHeader(request.publicKey),
        key1 ?: "defaultKey1",
        bmsignature ?: "defaultBmsignature",
        request,
    )
}
