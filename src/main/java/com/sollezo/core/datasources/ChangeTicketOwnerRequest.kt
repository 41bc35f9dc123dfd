/*
 * Request body for changeTicketOwner, naming the purchase, event, recipient phone and seats.
 */
package com.sollezo.core.datasources

data class ChangeTicketOwnerRequest(
    val publicKey: String,
    val purchaseID: Int,
    val eventID: Int,
    val recipientPhoneNumber: String,
    val seatIDs: List<Int>
)
