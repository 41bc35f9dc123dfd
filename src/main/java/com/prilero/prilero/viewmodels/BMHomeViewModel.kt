/*
 * Loads the home events once at creation, off the main thread, and publishes them as LiveData.
 * When more than one recommended item arrives, it starts moving the pager position forward on a
 * timer. A call to setPagerPosition overrides the position and restarts the timer, so the next
 * step counts from the new value.
 */
package com.prilero.prilero.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.sollezo.tickets.datasources.BMTicketDataSource
import com.sollezo.tickets.models.BMHomeEventsResponse

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BMHomeViewModel(
    private val bmTicketDataSource: BMTicketDataSource
) : ViewModel() {

    private val _homeEvents = MutableLiveData<BMHomeEventsResponse>()
    val homeEvents: LiveData<BMHomeEventsResponse>
        get() = _homeEvents

    private val _pagerPosition = MutableLiveData<Int>()
    val pagerPosition: LiveData<Int>
        get() = _pagerPosition

    private var changePageJob: Job? = null

    init {
        // Seeded with 0 before any cycle can start, because the increment loop dereferences the
        // current value with !!.
        _pagerPosition.value = 0
        fetchHomeEvents()
    }

    private fun fetchHomeEvents() {
        viewModelScope.launch {
            try {
                val response = withContext(Dispatchers.IO) {
                    bmTicketDataSource.getHomeEvents()
                }
                // viewModelScope resumes on the main dispatcher, so a direct value assignment
                // works here without postValue.
                _homeEvents.value = response
                if (response.recommended.size > 1) {
                    startPageChange()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    // Advances the pager position every 4 seconds, restarting any running cycle
    private fun startPageChange() {
        // Without this cancel, each manual position change would add another loop. For example,
        // after setPagerPosition(3) the value becomes 4 a full four seconds later.
        changePageJob?.cancel()
        changePageJob = viewModelScope.launch {
            while (true) {
                delay(4000)
                val currentValue = _pagerPosition.value
                _pagerPosition.value = currentValue!! + 1
            }
        }
    }

    fun setPagerPosition(position: Int) {
        _pagerPosition.value = position
        startPageChange()
    }
}
