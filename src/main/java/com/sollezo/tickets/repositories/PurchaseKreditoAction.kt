/*
 * Extension purchase call that forwards the request to bmTicketDataSource.purchaseKredito along
 * with an authorization header and two signing strings.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.PurchaseRequest
import com.sollezo.tickets.models.PurchaseResponse

suspend fun BMTicketRepositoryImpl.purchaseKredito(
    request: PurchaseRequest,
    key1: String? = null,
    bmsignature: String? = null,
): PurchaseResponse {
    // The header comes from request.publicKey, and when key1 or bmsignature is null a fixed
    // literal is substituted before the call.
    return bmTicketDataSource.purchaseKredito(
        HeadersUtil.getAuthorizationHeader(request.publicKey),
        key1 ?: "defaultKey1",
        bmsignature ?: "defaultBmsignature",
        request,
    )
}
