/*
 * Extension purchase call that routes the request to bmTicketDataSource.purchaseOpenpay3ds with an
 * authorization header and two signing strings.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.PurchaseRequest
import com.sollezo.tickets.models.PurchaseResponse

suspend fun BMTicketRepositoryImpl.purchaseOpenPay3ds(
    request: PurchaseRequest,
    key1: String? = null,
    bmsignature: String? = null,
): PurchaseResponse {
    // The header is built from request.publicKey, and null key1 or bmsignature arguments become
    // fixed literals; the PurchaseResponse is returned unchanged.
    return bmTicketDataSource.purchaseOpenpay3ds(
        HeadersUtil.getAuthorizationHeader(request.publicKey),
        key1 ?: "defaultKey1",
        bmsignature ?: "defaultBmsignature",
        request,
    )
}
