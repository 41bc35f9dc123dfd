package com.sollezo.core.repositories

import com.sollezo.core.datasources.DeleteTransferTicketResponse
import com.sollezo.core.db.entity.Success
import com.sollezo.core.utils.HeadersUtil

/**
 * Deletes a ticket transfer request.
 *
 * @param seatID The ID of the seat associated with the transfer.
 * @param eventID The ID of the event for which the transfer was requested.
 * @param purchaseID The ID of the purchase associated with the transfer.
 * @param resale The resale value sent with the request.
 * @return A [Success] object indicating whether the transfer deletion was successful.
 */
internal suspend fun SessionRepositoryImpl.deleteTransferTicketRequest(
  seatID: Int,
  eventID: Int,
  purchaseID: Int,
  resale: Int
): Success {
  // A null value from setHeaders is replaced by the fixed fallback strings passed below.
  val (tzull, timeStamp) = setHeaders()
  // This object is the body passed to deletetransfer. Building it needs a loaded user, because the
  // public key is asserted non-null.
  val deletetransferticketresponse = DeleteTransferTicketResponse(
      this@deleteTransferTicketRequest.getUser().value?.publicKey!!, seatID, eventID, purchaseID,
      resale
  )

  return sollezoTicketDataSource.deletetransfer(
      HeadersUtil.getAuthorizationHeader(this@deleteTransferTicketRequest.getUser().value?.publicKey),
      tzull ?: "defaultKey1",
    timeStamp ?: "defaultBmsignature",
      deletetransferticketresponse
  )
}
