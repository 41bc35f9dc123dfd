/*
 * Fetches the events path for a path string and publishes the response to observers. getPath
 * launches on viewModelScope, gets session headers, runs the data source call on the IO dispatcher
 * and then sets the LiveData.
 */
package com.prilero.prilero.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sollezo.core.repositories.SessionRepository
import com.sollezo.tickets.datasources.BMTicketDataSource
import com.sollezo.tickets.models.BMEventsPathRequest
import com.sollezo.tickets.models.BMEventsPathResponse
import com.prilero.prilero.ui.homev2.utils.executeWithRetry

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BMSearchPathViewModel(private val bmTicketDataSource: BMTicketDataSource, private val sessionRepository: SessionRepository): ViewModel() {
    private val _searchResponse = MutableLiveData<BMEventsPathResponse>()
    fun getSearchResponse(): LiveData<BMEventsPathResponse> = _searchResponse
    fun getPath(path: String) {
        viewModelScope.launch {
            try {
                val searchResponse = sessionRepository.executeWithRetry {
                    // This runs inside the block given to executeWithRetry, so any rerun of that
                    // block rebuilds the header and signature.
                    val (header, signature) = sessionRepository.setHeaders()
                    withContext(Dispatchers.IO) {
                        bmTicketDataSource.getEventsPath(
                            header ?: "",
                            signature ?: "",
                            BMEventsPathRequest("", path)
                        )
                    }
                }
                // Setting value directly works because, after withContext, the coroutine is back
                // on viewModelScope's main dispatcher.
                _searchResponse.value = searchResponse
            } catch (e: Exception) {
                // On failure the LiveData keeps its previous value and observers get no update.
                e.printStackTrace()
            }
        }
    }
}
