/*
 * Transfers tickets to a recipient phone number, authorized by the public key of the user held by
 * getUser, and returns the data source's Success, which may be null.
 */
package com.sollezo.core.repositories

import com.sollezo.core.datasources.TransferTicketResponse
import com.sollezo.core.db.entity.Success
import com.sollezo.core.utils.HeadersUtil

/**
 * Both seatID and seatIDs are passed through (seatIDs without its null entries); nothing here
 * checks which one is set.
 */
suspend fun SessionRepositoryImpl.transferTicketSession(
    recipientPhoneNumber: String,
    seatID: Int?,
    seatIDs: Array<Int?>?,
    eventID: Int,
    purchaseID: Int,
    resale: Int,
): Success? {
    val (keyHeader, bmSignature) = this.setHeaders()
    // With no user or public key set, the !! below throws before the request is sent. An input
    // seatIDs of [3, null, 7] is sent as [3, 7].
    val response: Success? =
        this.sollezoTicketDataSource.transferTicket(
            HeadersUtil.getAuthorizationHeader(getUser().value?.publicKey),
            keyHeader ?: "defaultKey1",
            bmSignature ?: "defaultBmsignature",
            TransferTicketResponse(
                publicKey = getUser().value?.publicKey!!,
                recipientPhoneNumber = recipientPhoneNumber,
                seatID = seatID,
                seatIDs = seatIDs?.filterNotNull()?.toTypedArray(),
                eventID = eventID,
                purchaseID = purchaseID,
                resale = resale,
            ),
        )

    return response
}
