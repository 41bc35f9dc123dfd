package com.sollezo.core.repositories

import com.sollezo.core.datasources.ChangeTicketOwnerRequest
import com.sollezo.core.db.entity.Success
import com.sollezo.core.utils.HeadersUtil

/**
 * Changes the ownership of a ticket to another user.
 *
 * This function handles the logic for transferring ticket ownership to a specified phone number.
 * It retrieves the current user's public key, prepares the request with the provided details,
 * and calls the appropriate data source method.
 *
 * @param purchaseID The ID of the purchase associated with the tickets.
 * @param eventID The ID of the event for which the tickets are being transferred.
 * @param recipientPhoneNumber The phone number of the recipient of the tickets.
 * @param seatIDs The list of seat IDs to be transferred.
 * @return A [Success] object indicating whether the operation was successful.
 */
internal suspend fun SessionRepositoryImpl.changeTicketOwnerRequest(
  purchaseID: Int,
  eventID: Int,
  recipientPhoneNumber: String,
  seatIDs: List<Int>
): Success {
  // setHeaders returns two nullable values; when either is null, the fixed fallback strings below
  // are sent in their place.
  val (tzull, timeStamp) = setHeaders()
  // The public key is asserted non-null, so a call with no loaded user throws here before any
  // request is made.
  val changeOwner = ChangeTicketOwnerRequest(
      this@changeTicketOwnerRequest.getUser().value?.publicKey!!,
      purchaseID,
      eventID,
      recipientPhoneNumber,
      seatIDs
  )

  return sollezoTicketDataSource.changeTicketOwner(
      HeadersUtil.getAuthorizationHeader(this@changeTicketOwnerRequest.getUser().value?.publicKey),
      tzull ?: "defaultKey1",
    timeStamp ?: "defaultBmsignature",
      changeOwner
  )
}
