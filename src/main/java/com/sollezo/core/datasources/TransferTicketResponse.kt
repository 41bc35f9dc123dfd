/*
 * Holds ticket-transfer reply data; every field is nullable, and it carries both seatID and
 * seatIDs.
 */
package com.sollezo.core.datasources

data class TransferTicketResponse(
    val publicKey: String?,
    val recipientPhoneNumber: String?,
    val seatID: Int?,
    val seatIDs: Array<Int>?,
    val eventID: Int?,
    val purchaseID: Int?,
    val resale: Int?
)
