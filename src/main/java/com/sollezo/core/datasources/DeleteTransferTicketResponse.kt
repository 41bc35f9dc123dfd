/*
 * Immutable value holder whose five fields are all nullable, so any may be absent.
 */
package com.sollezo.core.datasources

data class DeleteTransferTicketResponse(
    val publicKey: String?, val seatID: Int?, val eventID: Int?, val purchaseID: Int?, val resale: Int?
)
