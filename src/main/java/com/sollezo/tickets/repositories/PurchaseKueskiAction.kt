/*
 * Extension purchase call that sends the request through bmTicketDataSource.purchaseKueski with an
 * authorization header and two signing strings.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.PurchaseRequest
import com.sollezo.tickets.models.PurchaseResponse

suspend fun BMTicketRepositoryImpl.purchaseKueski(
    request: PurchaseRequest,
    key1: String? = null,
    bmsignature: String? = null,
): PurchaseResponse {
    // The header is derived from request.publicKey, and null key1 or bmsignature values are
    // swapped for fixed literals, so both arguments are always non-null.
    return bmTicketDataSource.purchaseKueski(
        HeadersUtil.getAuthorizationHeader(request.publicKey),
        key1 ?: "defaultKey1",
        bmsignature ?: "defaultBmsignature",
        request,
    )
}
