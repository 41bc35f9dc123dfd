/*
 * Plain, non-serializable holder of ten display strings for a card: colors, season, names, expiry,
 * image and seat details.
 */
package com.sollezo.core.ui.orders.abono

data class CardInfoUI(
    val bgColor: String,
    val chipBgColor: String,
    val ticketActiveColor: String,
    val seasson: String,
    val name: String,
    val userName: String,
    val expiracy: String,
    val imageUri: String,
    val splitSeat: String,
    val stairsName: String
)
