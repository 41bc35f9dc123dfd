/*
 * Sends card tokens for the signed-in user to the core data source, then publishes the returned
 * card list to the cards LiveData and returns it.
 */
package com.sollezo.core.repositories

import com.sollezo.core.datasources.SaveCardRequest
import com.sollezo.core.db.entity.BMUser
import com.sollezo.core.models.BMCard
import com.sollezo.core.models.BMCardToken
import com.sollezo.core.utils.HeadersUtil

internal suspend fun SessionRepositoryImpl.saveCardAndRefresh(tokens: List<BMCardToken>): List<BMCard> {
    val requestHeaders = setHeaders()
    // The request body uses !! on the current user's public key, so with no user or key a
    // NullPointerException is thrown before saveCard runs.
    val result = sollezoCoreDataSource.saveCard(
        HeadersUtil.getAuthorizationHeader(
            (getUser().value as BMUser?)?.publicKey
        ),
        requestHeaders.first ?: "defaultKey1",
        requestHeaders.second ?: "defaultBmsignature",
        SaveCardRequest(
            publicKey = (getUser().value as BMUser?)?.publicKey!!,
            tokens = tokens
        )
    )
    _cards.postValue(result)
    return result
}
