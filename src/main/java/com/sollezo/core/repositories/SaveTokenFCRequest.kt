/*
 * Sends a notification token request to the core data source with the current user's authorization
 * header and returns the server's Success result; missing header values fall back to fixed default
 * strings.
 */
package com.sollezo.core.repositories

import com.sollezo.core.datasources.NotificationRequest
import com.sollezo.core.db.entity.BMUser
import com.sollezo.core.db.entity.Success
import com.sollezo.core.utils.HeadersUtil

internal suspend fun SessionRepositoryImpl.saveTokenFCRequest(request: NotificationRequest): Success {
    val requestHeaders = setHeaders()
    return sollezoCoreDataSource.saveTokenFC(
        HeadersUtil.getAuthorizationHeader(
            (getUser().value as BMUser?)?.publicKey
        ),
        requestHeaders.first ?: "defaultKey1", requestHeaders.second
            ?: "defaultBmsignature",
        request
    )
}
