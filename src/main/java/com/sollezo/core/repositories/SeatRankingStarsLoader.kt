package com.sollezo.core.repositories

import com.sollezo.core.datasources.RankingStarsResponse
import com.sollezo.core.utils.HeadersUtil

internal suspend fun SessionRepositoryImpl.loadSeatRankingStars(purchaseID: Int, seatID: Int): RankingStarsResponse {
    val headers = setHeaders()
    // Unlike the other loaders, a null public key or signature is sent as the text "null" instead
    // of throwing or defaulting.
    return sollezoTicketDataSource.getRankingStars(
        xAuthorization = HeadersUtil.getAuthorizationHeader(getUser().value?.publicKey).toString(),
        x_publicKey = getUser().value?.publicKey.toString(),
        id = purchaseID,
        seatId = seatID,
        bmapplicationKey = headers.first ?: "defaultKey1",
        bmsignature = headers.second.toString()
    )
}
