/*
 * Loads one event and, separately, its team's configuration, publishing each in a StateFlow. Both
 * event loaders go through loadEvent, which runs the given repository call in viewModelScope,
 * stores a successful event and passes the callback a ResponseHandler holding either the event or
 * a converted error. Neither loader clears earlier values first, so each flow keeps its last value
 * until a new result replaces it.
 */
package com.sollezo.tickets.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollezo.core.helpers.NetworkRequestHelpers
import com.sollezo.core.models.EventResponse
import com.sollezo.core.models.ResponseHandler
import com.sollezo.tickets.datasources.BMTeamConfig
import com.sollezo.tickets.datasources.BMTicketTeamConfigDataSource
import com.sollezo.tickets.repositories.BMTicketRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * Loads an event by path or id, then the configuration of its team, for the screen that opens
 * the event details.
 */
class EventLoaderViewModel(
    private val ticketRepository: BMTicketRepository,
    private val teamConfigDataSource: BMTicketTeamConfigDataSource
) : ViewModel() {

    private val _event = MutableStateFlow<EventResponse?>(null)
    val event: StateFlow<EventResponse?>
        get() = _event

    private val _teamConfig = MutableStateFlow<BMTeamConfig?>(null)
    val teamConfig: StateFlow<BMTeamConfig?>
        get() = _teamConfig

    fun getEventByPath(path: String, onResponse: (ResponseHandler<EventResponse>) -> Unit) {
        loadEvent(onResponse) { ticketRepository.getEventByPath(path) }
    }

    fun getEventByID(id: Long, onResponse: (ResponseHandler<EventResponse>) -> Unit) {
        loadEvent(onResponse) { ticketRepository.getEventById(id) }
    }

    /**
     * call is the only part that differs between loading by path and by id, and the storing, error
     * handling and callback are shared.
     */
    private fun loadEvent(onResponse: (ResponseHandler<EventResponse>) -> Unit, call: suspend () -> EventResponse) {
        viewModelScope.launch {
            val result = try {
                val event = call()
                _event.value = event
                ResponseHandler(event)
            } catch (e: Exception) {
                // Cancellation is rethrown so that a cleared view model stops the coroutine
                // instead of reporting an error, and onResponse is then not called.
                if (e is CancellationException) throw e
                e.printStackTrace()
                ResponseHandler<EventResponse>(error = NetworkRequestHelpers.handleException(e))
            }
            // The callback runs on viewModelScope's main dispatcher, once for a success or a
            // failure.
            onResponse(result)
        }
    }

    /**
     * teamPath is the team's path without slashes. A team without a configuration (an artist's
     * page has none) gets an empty one, so its event still opens.
     */
    fun getConfigTeam(teamPath: String) {
        viewModelScope.launch {
            try {
                // A failure here leaves the previous event untouched; only teamConfig is changed,
                // to the empty fallback.
                _teamConfig.value = teamConfigDataSource.getTeamConfig(teamPath)
            } catch (e: Exception) {
                if (e is CancellationException) throw e
                e.printStackTrace()
                _teamConfig.value = BMTeamConfig(about = emptyList())
            }
        }
    }
}
