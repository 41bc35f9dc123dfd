package com.sollezo.core.repositories

import com.sollezo.core.datasources.RankingAttendanceResponse
import com.sollezo.core.utils.HeadersUtil

/**
 * Requests the ranking access data for a seat of a purchase.
 *
 * @param purchaseID The ID of the purchase associated with the seat.
 * @param seatID The ID of the seat.
 * @return The [RankingAttendanceResponse] returned by the data source.
 */
internal suspend fun SessionRepositoryImpl.seatRankingAccessRequest(
  purchaseID: Int,
  seatID: Int
): RankingAttendanceResponse {
  val (tzull, timeStamp) = setHeaders()

  // Here nullable values go through toString(). A missing key or timestamp is sent as the text
  // "null" instead of throwing or using a fallback.
  return sollezoTicketDataSource.getRankingAccess(
      HeadersUtil.getAuthorizationHeader(this@seatRankingAccessRequest.getUser().value?.publicKey).toString(),
      this@seatRankingAccessRequest.getUser().value?.publicKey.toString(),
      purchaseID,
      seatID,
      tzull ?: "defaultKey1",
    timeStamp.toString()
  )
}
