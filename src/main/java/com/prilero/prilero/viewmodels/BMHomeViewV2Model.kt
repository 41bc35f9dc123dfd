/*
 * Loads home-screen event data for observers and reports whether a notification token was stored.
 * init and refreshData run the same flow: read headers from the session repository, call the data
 * source on the IO dispatcher inside executeWithRetry, then publish the result to homeEvents.
 * saveToken reports its outcome through tokenSaved.
 */
package com.prilero.prilero.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollezo.core.datasources.NotificationRequest
import com.sollezo.core.repositories.SessionRepository
import com.sollezo.tickets.datasources.BMTicketDataSource
import com.sollezo.tickets.models.BMHomeV2EventsResponse
import com.prilero.prilero.ui.homev2.utils.executeWithRetry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BMHomeViewV2Model(
    private val bmTicketDataSource: BMTicketDataSource,
    private val sessionRepository: SessionRepository
) : ViewModel() {

    /**
     * Set on the main thread only after a successful fetch, so a failed call leaves the last good
     * response in place.
     */
    private val _homeEvents = MutableLiveData<BMHomeV2EventsResponse>()
    private val _tokenSaved = MutableLiveData<Boolean>()

    val homeEvents: LiveData<BMHomeV2EventsResponse>
        get() = _homeEvents

    val tokenSaved: LiveData<Boolean>
        get() = _tokenSaved

    /**
     * Starts loading at construction, so observers get data without calling refreshData.
     */
    init {
        fetchHomeEvents()
    }

    private fun fetchHomeEvents() {
        viewModelScope.launch {
            try {
                val response = sessionRepository.executeWithRetry {
                    // Headers are read inside the retried block, so each run of the block uses
                    // freshly read values.
                    val (key1, bmsignature) = sessionRepository.setHeaders()
                    withContext(Dispatchers.IO) {
                        // The first parameter keeps its default value
                        bmTicketDataSource.getHomeEventsV2(
                            key1 = key1 ?: "",
                            bmsignature = bmsignature ?: ""
                        )
                    }
                }
                _homeEvents.value = response
            } catch (e: Exception) {
                // Failures are only logged, and observers get no error signal.
                e.printStackTrace()
            }
        }
    }

    /**
     * Each call launches an independent request, and whichever request finishes last sets
     * homeEvents.
     */
    fun refreshData() {
        viewModelScope.launch {
            try {
                val response = sessionRepository.executeWithRetry {
                    val (key1, bmsignature) = sessionRepository.setHeaders()
                    withContext(Dispatchers.IO) {
                        // The first parameter keeps its default value
                        bmTicketDataSource.getHomeEventsV2(
                            key1 = key1 ?: "",
                            bmsignature = bmsignature ?: ""
                        )
                    }
                }
                _homeEvents.value = response
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun saveToken(request: NotificationRequest) {
        viewModelScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    sessionRepository.saveTokenFC(request)
                }
                _tokenSaved.value = true
            } catch (e: Exception) {
                e.printStackTrace()
                // Any exception from saveTokenFC reports false here, so every attempt produces a
                // value.
                _tokenSaved.value = false
            }
        }
    }
}
