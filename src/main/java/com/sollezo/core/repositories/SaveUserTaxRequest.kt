/*
 * Saves a user's tax record through the core data source using the given public key; a null
 * userTax throws before the save call is made.
 */
package com.sollezo.core.repositories

import com.sollezo.core.models.UserTax
import com.sollezo.core.utils.HeadersUtil

internal suspend fun SessionRepositoryImpl.saveUserTaxRequest(userPublicKey: String?, userTax: UserTax?) {
    val requestHeaders = setHeaders()
    sollezoCoreDataSource.saveUserTax(
        HeadersUtil.getAuthorizationHeader(
            userPublicKey
        ),
        requestHeaders.first ?: "defaultKey1", requestHeaders.second
            ?: "defaultBmsignature",
        userTax!!
    )
}
