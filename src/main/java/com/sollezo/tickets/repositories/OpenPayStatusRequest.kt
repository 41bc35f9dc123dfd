/*
 * Looks up the status of an operation ID through bmTicketDataSource.getOpenpay and returns it as a
 * BMOpenpayStatus, adding an authorization header derived from publicKey.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.BMOpenpayStatus

internal suspend fun BMTicketRepositoryImpl.requestOpenPay(publicKey: String,
                                                                 key1: String?,
                                                                 bmsignature: String?,
                                                                 operationID: String): BMOpenpayStatus {
    // getOpenpay takes its arguments by position: header, key1, bmsignature, publicKey,
    // operationID. Null keys fall back to placeholder strings.
    return this.bmTicketDataSource.getOpenpay(HeadersUtil.getAuthorizationHeader(publicKey),
                                              key1 ?: "defaultKey1",
                                              bmsignature ?: "defaultBmsignature", publicKey,
                                              operationID)
}
