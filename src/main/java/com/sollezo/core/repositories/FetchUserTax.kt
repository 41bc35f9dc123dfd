/*
 * Fetches a user's tax data through the core data source with signed request headers, publishes it
 * to the tax LiveData, and also returns it directly to the caller.
 */
package com.sollezo.core.repositories

import com.sollezo.core.models.TaxDataResponse
import com.sollezo.core.utils.HeadersUtil

internal suspend fun SessionRepositoryImpl.fetchUserTax(
    userPublicKey: String?,
    userID: Int
): TaxDataResponse {
    val requestHeaders = setHeaders()
    val result = sollezoCoreDataSource.getUserTax(
        HeadersUtil.getAuthorizationHeader(userPublicKey),
        requestHeaders.first ?: "defaultKey1",
        requestHeaders.second ?: "defaultBmsignature",
        userPublicKey ?: "",
        userID
    )
    _taxs.postValue(result)
    return result
}
