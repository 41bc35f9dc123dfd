/*
 * Loads one event as soon as the view model is created and exposes either the event or an error
 * message through LiveData. The init block passes the constructor url to getEvent, which launches
 * a coroutine in viewModelScope. Inside executeWithRetry it reads headers from the session
 * repository, then runs the request on the IO dispatcher. It stores the result or the error text
 * back on the main thread.
 */
package com.prilero.prilero.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollezo.core.models.EventResponse
import com.sollezo.core.repositories.SessionRepository
import com.sollezo.tickets.datasources.BMTicketDataSource
import com.prilero.prilero.ui.homev2.utils.executeWithRetry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class EventViewModel(
    private val bmTicketDataSource: BMTicketDataSource,
    private val url: String,
    private val sessionRepository: SessionRepository,
) : ViewModel() {
    private val _event: MutableLiveData<EventResponse> = MutableLiveData()
    private val _error: MutableLiveData<String> = MutableLiveData()

    val error: LiveData<String>
        get() = _error

    val event: LiveData<EventResponse>
        get() = _event

    private fun getEvent(url: String) {
        viewModelScope.launch {
            try {
                val response = sessionRepository.executeWithRetry {
                    val (key1, bmsignature) = sessionRepository.setHeaders()
                    withContext(Dispatchers.IO) {
                        // The second parameter keeps its default value
                        bmTicketDataSource.getEventByUrl(
                            url = url,
                            key1 = key1 ?: "",
                            bmsignature = bmsignature ?: "",
                        )
                    }
                }
                // Setting value directly works here because viewModelScope resumes on the main
                // thread once withContext returns.
                _event.value = response
            } catch (e: Exception) {
                _error.value = "Error al obtener el evento: ${e.message}"
            }
        }
    }

    /**
     * init runs after the property initializers above, so _event and _error already exist when
     * getEvent starts.
     */
    init {
        getEvent(url)
    }
}
