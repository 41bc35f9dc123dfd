/*
 * Updates name and email for the user held by getUser, then replaces that user with the returned
 * BMUser through setUser.
 */
package com.sollezo.core.repositories

import com.sollezo.core.datasources.UpdateUserRequest
import com.sollezo.core.db.entity.BMUser
import com.sollezo.core.utils.HeadersUtil

suspend fun SessionRepositoryImpl.updateUserSession(
    name: String?,
    email: String?,
) {
    val (keyHeader, bmSignature) = this.setHeaders()
    // Name and email may be null here; a missing user or public key throws at the !! below before
    // any request is sent.
    val response: BMUser =
        this.sollezoCoreDataSource.updateUser(
            HeadersUtil.getAuthorizationHeader(getUser().value?.publicKey),
            keyHeader ?: "defaultKey1",
            bmSignature ?: "defaultBmsignature",
            UpdateUserRequest(
                publicKey = getUser().value?.publicKey!!,
                name = name,
                email = email,
            ),
        )
    this.setUser(response)
}
