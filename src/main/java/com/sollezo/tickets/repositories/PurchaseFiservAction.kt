/*
 * Extension purchase call that passes the request to bmTicketDataSource.purchaseFiserv with an
 * authorization header and two signing strings.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.PurchaseRequest
import com.sollezo.tickets.models.PurchaseResponse

suspend fun BMTicketRepositoryImpl.purchaseFiserv(
    request: PurchaseRequest,
    key1: String? = null,
    bmsignature: String? = null,
): PurchaseResponse {
    // The header is built from request.publicKey, and a null key1 or bmsignature is sent as a
    // fixed literal, so no null reaches the data source.
    return bmTicketDataSource.purchaseFiserv(
        HeadersUtil.getAuthorizationHeader(request.publicKey),
        key1 ?: "defaultKey1",
        bmsignature ?: "defaultBmsignature",
        request,
    )
}
