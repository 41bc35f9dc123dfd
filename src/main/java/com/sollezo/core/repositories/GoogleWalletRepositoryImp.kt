/*
 * Asks the ticket service for the Google Wallet token of one seat, signing the request with the
 * session's BM headers and the user's public key.
 */
package com.sollezo.core.repositories

import com.sollezo.core.datasources.GoogleWalletToken
import com.sollezo.core.datasources.RequestGoogleWalletTokenBody
import com.sollezo.core.datasources.SollezoCoreTicketDataSource
import com.sollezo.core.utils.HeadersUtil

/**
 * The signing headers come from the session repository, as for every other call.
 */
class GoogleWalletRepositoryImp(
    private val sollezoCoreTicketDataSource: SollezoCoreTicketDataSource,
    private val sessionRepository: SessionRepository
) : GoogleWalletRepository {

    override suspend fun getGoogleWalletToken(
        publicKey: String,
        eventID: Int,
        seatID: Int,
        purchaseID: Int
    ): GoogleWalletToken {
        // setHeaders asks bm/headers only when no pair is kept yet; when either value is still
        // null, a fixed fallback string is sent in its place.
        val (keyHeader, bmSignature) = sessionRepository.setHeaders()
        return sollezoCoreTicketDataSource.getGoogleWalletToken(
            HeadersUtil.getAuthorizationHeader(publicKey),
            keyHeader ?: "defaultKey1",
            bmSignature ?: "defaultBmsignature",
            RequestGoogleWalletTokenBody(
                publicKey = publicKey,
                eventID = eventID,
                seatID = seatID,
                purchaseID = purchaseID
            )
        )
    }
}
