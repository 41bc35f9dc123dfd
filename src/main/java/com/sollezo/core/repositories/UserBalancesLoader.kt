/*
 * Loads the user's balances for teamID, posts the list to _balances, and returns that same list.
 */
package com.sollezo.core.repositories

import com.sollezo.core.models.BMTeamBalance
import com.sollezo.core.utils.HeadersUtil

internal suspend fun SessionRepositoryImpl.loadUserBalances(): List<BMTeamBalance> {
    val headers = setHeaders()
    // The `!!` on publicKey throws when no user or key is loaded, before any request is made.
    val balances = sollezoCoreDataSource.getUserBalances(
        HeadersUtil.getAuthorizationHeader(getUser().value?.publicKey),
        headers.first ?: "defaultKey1",
        headers.second ?: "defaultBmsignature",
        getUser().value?.publicKey!!,
        teamID
    )
    _balances.postValue(balances)
    return balances
}
