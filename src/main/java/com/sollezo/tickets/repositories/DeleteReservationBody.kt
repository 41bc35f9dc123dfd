/*
 * Body of a delete request: a public key and a code, both required.
 */
package com.sollezo.tickets.repositories

data class DeleteReservationBody(
    val publicKey: String,
    val code: String
)
