/*
 * Loads one artist page by its path and exposes it as LiveData for a screen to observe. Nothing is
 * fetched until artist is first read. loadArtist then takes the session's header pair from the
 * repository, calls the data source on the IO dispatcher and publishes the answer on the main
 * thread. A failed call is only printed, so artist keeps whatever value it had.
 */
package com.sollezo.tickets.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollezo.tickets.datasources.API_PARAM_VERSION
import com.sollezo.tickets.datasources.BMTicketDataSource
import com.sollezo.tickets.models.BMTeamPathResponse
import com.sollezo.tickets.repositories.BMTicketRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ArtistviewModel(
    private val bmTicketDataSource: BMTicketDataSource,
    private val artistPath: String,
    private val repository: BMTicketRepository
) : ViewModel() {

    /**
     * Lazy, so the first read of artist creates the LiveData and starts loading artistPath;
     * nothing loads before that.
     */
    private val _artist: MutableLiveData<BMTeamPathResponse> by lazy {
        MutableLiveData<BMTeamPathResponse>().also { loadArtist(artistPath) }
    }

    val artist: LiveData<BMTeamPathResponse> get() = _artist

    fun loadArtist(path: String) {
        viewModelScope.launch {
            val (key1, bmsignature) = repository.setHeaders()
            try {
                val response = withContext(Dispatchers.IO) {
                    bmTicketDataSource.getArtistByPath(path, API_PARAM_VERSION, key1 ?: "defaultKey1", bmsignature ?: "defaultBmsignature")
                }
                // Set after withContext returns, back on viewModelScope's main dispatcher, as
                // setValue requires; each later loadArtist call replaces the value.
                _artist.value = response
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
