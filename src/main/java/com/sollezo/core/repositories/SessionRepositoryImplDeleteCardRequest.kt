package com.sollezo.core.repositories

import com.sollezo.core.datasources.DeleteCardRequest
import com.sollezo.core.models.BMCard
import com.sollezo.core.utils.HeadersUtil

/**
 * Deletes a card associated with the current user.
 *
 * This function handles the logic for removing a card from the user's account. It retrieves the necessary
 * headers, authorization tokens, and user information, then performs the deletion operation by calling
 * the appropriate data source method. The updated list of cards is then posted to the `_cards` LiveData.
 *
 * @param card The [BMCard] object representing the card to be deleted.
 * @return A list of [BMCard] objects representing the user's remaining cards after deletion.
 */
internal suspend fun SessionRepositoryImpl.deleteCardRequest(card: BMCard): List<BMCard> {
    val (tzull, timeStamp) = setHeaders()

    // This requires a loaded user with a public key. Only the card's id is sent to identify which
    // card to delete.
    val response = sollezoCoreDataSource.deleteCard(
        HeadersUtil.getAuthorizationHeader(this@deleteCardRequest.getUser().value?.publicKey),
        tzull ?: "defaultKey1",
        timeStamp ?: "defaultBmsignature",
        DeleteCardRequest(
            publicKey = this@deleteCardRequest.getUser().value?.publicKey!!,
            cardID = card.id
        )
    )
    // postValue lets this run off the main thread, and observers of _cards see the remaining cards
    // later.
    _cards.postValue(response)
    return response
}
