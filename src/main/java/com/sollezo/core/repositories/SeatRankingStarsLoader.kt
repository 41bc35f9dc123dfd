/*
 * Fetches the ranking stars for one seat of a purchase, sending the current user's public key, an
 * authorization header built from it, and both setHeaders values.
 */
package com.sollezo.core.repositories

import com.sollezo.core.datasources.RankingStarsResponse
import com.sollezo.core.utils.HeadersUtil

internal suspend fun SessionRepositoryImpl.loadSeatRankingStars(purchaseID: Int, seatID: Int): RankingStarsResponse {
    val headers = setHeaders()
    // toString turns a missing key or signature into the text "null" rather than throwing.
    return sollezoTicketDataSource.getRankingStars(
        bearerToken = HeadersUtil.getAuthorizationHeader(getUser().value?.publicKey).toString(),
        publicKey = getUser().value?.publicKey.toString(),
        purchaseID = purchaseID,
        seatID = seatID,
        bmTime = headers.first ?: "defaultKey1",
        bmSignature = headers.second.toString()
    )
}
