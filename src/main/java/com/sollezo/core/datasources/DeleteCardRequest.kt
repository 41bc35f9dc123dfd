/*
 * Body for deleteCard, naming one card by ID for a publicKey.
 */
package com.sollezo.core.datasources

data class DeleteCardRequest(val publicKey: String, val cardID: Int)
