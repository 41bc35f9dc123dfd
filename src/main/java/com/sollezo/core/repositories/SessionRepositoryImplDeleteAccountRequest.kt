package com.sollezo.core.repositories

import com.sollezo.core.datasources.DeleteAccountRequest
import com.sollezo.core.datasources.DeleteAccountResponse
import com.sollezo.core.utils.HeadersUtil

/**
 * Deletes the current user's account.
 *
 * This function handles the logic for deleting a user account. It retrieves the necessary headers,
 * authorization tokens, and user information, then performs the deletion operation by calling the
 * appropriate data source method.
 *
 * @return A [DeleteAccountResponse] object indicating the result of the operation.
 */
internal suspend fun SessionRepositoryImpl.deleteAccountRequest(): DeleteAccountResponse {
    val (tzull, timeStamp) = setHeaders()

    // Arguments run in order: the authorization header gets the nullable key first, then the
    // request body asserts it non-null and throws if no user is loaded.
    return sollezoCoreDataSource.deleteUser(
        HeadersUtil.getAuthorizationHeader(this@deleteAccountRequest.getUser().value?.publicKey),
        tzull ?: "defaultKey1",
        timeStamp ?: "defaultBmsignature",
        DeleteAccountRequest(
            this@deleteAccountRequest.getUser().value?.publicKey!!
        )
    )
}
