/*
 * Extension purchase call that forwards the request to bmTicketDataSource.purchaseOpenpaySpei with
 * an authorization header and two signing strings.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.PurchaseRequest
import com.sollezo.tickets.models.PurchaseResponse

suspend fun BMTicketRepositoryImpl.purchaseOpenPaySpei(
    request: PurchaseRequest,
    key1: String? = null,
    bmsignature: String? = null,
): PurchaseResponse {
    // The header is derived from request.publicKey, null key1 or bmsignature is replaced by a
    // fixed literal, and the data source result is returned directly.
    return bmTicketDataSource.purchaseOpenpaySpei(
        HeadersUtil.getAuthorizationHeader(request.publicKey),
        key1 ?: "defaultKey1",
        bmsignature ?: "defaultBmsignature",
        request,
    )
}
