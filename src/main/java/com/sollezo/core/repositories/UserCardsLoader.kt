/*
 * Loads the user's cards with an authorization header and public key, posts them to _cards, and
 * returns the same list.
 */
package com.sollezo.core.repositories

import com.sollezo.core.models.BMCard
import com.sollezo.core.utils.HeadersUtil

internal suspend fun SessionRepositoryImpl.loadUserCards(): List<BMCard> {
    val headers = setHeaders()
    // The `!!` on publicKey throws if no user or key is present.
    val cards = sollezoCoreDataSource.getUserCards(
        HeadersUtil.getAuthorizationHeader(getUser().value?.publicKey),
        headers.first ?: "defaultKey1",
        headers.second ?: "defaultBmsignature",
        getUser().value?.publicKey!!,
    )
    _cards.postValue(cards)
    return cards
}
