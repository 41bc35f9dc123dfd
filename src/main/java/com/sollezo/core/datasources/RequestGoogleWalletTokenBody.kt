/*
 * Body naming the event, seat and purchase for a Google Wallet token.
 */
package com.sollezo.core.datasources

data class RequestGoogleWalletTokenBody(
    val publicKey: String,
    val eventID: Int,
    val seatID: Int,
    val purchaseID: Int,
)
