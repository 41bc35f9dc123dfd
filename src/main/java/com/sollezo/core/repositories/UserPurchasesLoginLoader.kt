/*
 * Fetches the user record for a given public key, stores it through setUser, and returns it.
 */
package com.sollezo.core.repositories

import com.sollezo.core.db.entity.BMUser
import com.sollezo.core.utils.HeadersUtil

internal suspend fun SessionRepositoryImpl.loadUserPurchasesLogin(publickeyString: String?): BMUser {
    val headers = setHeaders()
    // publickeyString!! throws when the argument is null, after setHeaders has already run.
    val user = sollezoCoreDataSource.getUser(
        HeadersUtil.getAuthorizationHeader(publickeyString!!),
        headers.first ?: "defaultKey1",
        headers.second ?: "defaultBmsignature",
        publickeyString,
    )
    setUser(user)
    return user
}
