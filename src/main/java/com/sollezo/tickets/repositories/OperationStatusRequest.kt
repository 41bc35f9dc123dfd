/*
 * Queries bmTicketDataSource for the BMOperationStatus of an operationId. It sends an
 * authorization header built from publicKey, plus key1 and bmsignature, each defaulted when null.
 */
package com.sollezo.tickets.repositories

import com.sollezo.core.utils.HeadersUtil
import com.sollezo.tickets.models.BMOperationStatus

internal suspend fun BMTicketRepositoryImpl.requestStatusOperation(publicKey: String,
                                                                         key1: String?,
                                                                         bmsignature: String?,
                                                                         operationId: String): BMOperationStatus {
    // publicKey sits between bmsignature and operationId. These are all positional String
    // arguments, so swapping two would still compile but send the wrong values.
    return this.bmTicketDataSource.getStatusOperation(HeadersUtil.getAuthorizationHeader(publicKey),
                                                      key1 ?: "defaultKey1",
                                                      bmsignature ?: "defaultBmsignature",
                                                      publicKey,
                                                      operationId)
}
