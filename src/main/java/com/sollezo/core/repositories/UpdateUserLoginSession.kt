/*
 * Updates name and email for an explicitly passed public key, stores the returned BMUser through
 * setUser and also returns it.
 */
package com.sollezo.core.repositories

import com.sollezo.core.datasources.UpdateUserRequest
import com.sollezo.core.db.entity.BMUser
import com.sollezo.core.utils.HeadersUtil

suspend fun SessionRepositoryImpl.updateUserLoginSession(
    publicKey: String?,
    name: String,
    email: String,
): BMUser {
    val (keyHeader, bmSignature) = this.setHeaders()
    // A null publicKey makes the !! below throw NullPointerException after the authorization
    // header is built but before any request is sent.
    val response: BMUser =
        this.sollezoCoreDataSource.updateUser(
            HeadersUtil.getAuthorizationHeader(publicKey),
            keyHeader ?: "defaultKey1",
            bmSignature ?: "defaultBmsignature",
            UpdateUserRequest(
                publicKey = publicKey!!,
                name = name,
                email = email,
            ),
        )
    this.setUser(response)
    return response
}
