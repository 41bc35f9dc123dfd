package com.sollezo.core.repositories

import com.sollezo.core.datasources.GoogleWalletToken

/**
 * Issues the Google Wallet pass of one seat.
 */
interface GoogleWalletRepository {
    suspend fun getGoogleWalletToken(publicKey: String, eventID: Int, seatID: Int, purchaseID: Int): GoogleWalletToken
}
