/*
 * Carries the publicKey for both the deleteUser and sessionOut calls.
 */
package com.sollezo.core.datasources

data class DeleteAccountRequest(val publicKey: String)
