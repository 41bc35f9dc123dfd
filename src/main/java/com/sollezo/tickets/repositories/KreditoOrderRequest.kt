/*
 * Fetches a KreditoOrder for a code through bmTicketDataSource, sending an authorization header
 * built from publicKey.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.KreditoOrder

internal suspend fun BMTicketRepositoryImpl.requestKreditoOrder(publicKey: String,
                                                                      key1: String?,
                                                                      bmsignature: String?,
                                                                      code: String): KreditoOrder {
    // Null key1 or bmsignature become fixed placeholder strings, and publicKey goes both into the
    // header and in as its own argument.
    return this.bmTicketDataSource.getKreditoOrder(HeadersUtil.getAuthorizationHeader(
            publicKey), key1 ?: "defaultKey1", bmsignature ?: "defaultBmsignature", publicKey,
                                                   code)
}
