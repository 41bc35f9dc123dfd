/*
 * Extension purchase call that passes the request to bmTicketDataSource.purchaseOpenpay with an
 * authorization header and two signing strings.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.PurchaseRequest
import com.sollezo.tickets.models.PurchaseResponse

suspend fun BMTicketRepositoryImpl.purchaseOpenPay(
    request: PurchaseRequest,
    key1: String? = null,
    bmsignature: String? = null,
): PurchaseResponse {
    // The header comes from request.publicKey, and a null key1 or bmsignature is replaced by a
    // fixed literal before it is forwarded.
    return bmTicketDataSource.purchaseOpenpay(
        HeadersUtil.getAuthorizationHeader(request.publicKey),
        key1 ?: "defaultKey1",
        bmsignature ?: "defaultBmsignature",
        request,
    )
}
