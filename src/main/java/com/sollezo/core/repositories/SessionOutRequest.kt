/*
 * Sends a session-out request for the current user, built as a DeleteAccountRequest from the
 * user's public key, and returns the server's DeleteAccountResponse.
 */
package com.sollezo.core.repositories

import com.sollezo.core.datasources.DeleteAccountRequest
import com.sollezo.core.datasources.DeleteAccountResponse
import com.sollezo.core.db.entity.BMUser
import com.sollezo.core.utils.HeadersUtil

internal suspend fun SessionRepositoryImpl.sessionOutRequest(): DeleteAccountResponse {
    val requestHeaders = setHeaders()
    // Requires a current user with a public key; the !! throws otherwise.
    return sollezoCoreDataSource.sessionOut(
        HeadersUtil.getAuthorizationHeader(
            (getUser().value as BMUser?)?.publicKey
        ),
        requestHeaders.first ?: "defaultKey1",
        requestHeaders.second ?: "defaultBmsignature",
        DeleteAccountRequest(getUser().value?.publicKey!!)
    )
}
