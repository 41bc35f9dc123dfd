/*
 * Extension purchase call that hands the request to bmTicketDataSource.purchaseMP with an
 * authorization header and two signing strings.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.PurchaseRequest
import com.sollezo.tickets.models.PurchaseResponse

suspend fun BMTicketRepositoryImpl.purchaseMp(
    request: PurchaseRequest,
    key1: String? = null,
    bmsignature: String? = null,
): PurchaseResponse {
    // The header is taken from request.publicKey, and if a caller omits key1 or bmsignature, the
    // default null is turned into a fixed literal here.
    return bmTicketDataSource.purchaseMP(
        HeadersUtil.getAuthorizationHeader(request.publicKey),
        key1 ?: "defaultKey1",
        bmsignature ?: "defaultBmsignature",
        request,
    )
}
