/*
 * Fetches a Google Wallet pass token for one seat of a purchase through GoogleWalletRepository.
 * The answer goes to onResponse as a ResponseHandler holding either the token or the
 * handleException error message.
 */
package com.sollezo.core.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollezo.core.datasources.GoogleWalletToken
import com.sollezo.core.helpers.NetworkRequestHelpers
import com.sollezo.core.models.ResponseHandler
import com.sollezo.core.repositories.GoogleWalletRepository
import kotlinx.coroutines.launch

class GoogleWalletViewModel(
    private val googleWalletRepository: GoogleWalletRepository
) : ViewModel() {

    /**
     * Reports the pass token, or the error message, through onResponse.
     */
    fun getGoogleWalletToken(
        publicKey: String,
        eventID: Int,
        seatID: Int,
        purchaseID: Int,
        onResponse: (ResponseHandler<GoogleWalletToken>) -> Unit
    ) {
        // Runs in viewModelScope, so clearing the view model cancels a pending request.
        viewModelScope.launch {
            try {
                val response = googleWalletRepository.getGoogleWalletToken(publicKey, eventID, seatID, purchaseID)
                onResponse(ResponseHandler(response))
            } catch (e: Exception) {
                // Every exception is logged and turned into an error result; none is rethrown.
                e.printStackTrace()
                onResponse(ResponseHandler(error = NetworkRequestHelpers.handleException(e)))
            }
        }
    }
}
