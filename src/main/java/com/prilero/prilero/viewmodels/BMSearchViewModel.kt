/*
 * Feeds a search screen one LiveData list that shows either the stored past searches or grouped
 * remote results. Both loaders cancel the job held in searchJob and launch a new one in
 * viewModelScope, so a slower earlier load cannot overwrite a newer list. isShowingUserSearches
 * records which of the two is on screen. Saved searches are inserted and deleted through the
 * database DAO, and a delete reloads the stored list.
 */
package com.prilero.prilero.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollezo.core.db.SollezoCoreDatabase
import com.sollezo.core.db.entity.BMUserSearch
import com.sollezo.core.repositories.SessionRepository
import com.sollezo.tickets.datasources.BMTicketDataSource
import com.prilero.prilero.ui.homev2.utils.executeWithRetry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BMSearchViewModel(
    private val bmTicketDataSource: BMTicketDataSource,
    private val bmDatabase: SollezoCoreDatabase,
    private val sessionRepository: SessionRepository,
) : ViewModel() {

    private val _searchItems = MutableLiveData<List<BMSearchItem>>()
    val searchItems: LiveData<List<BMSearchItem>> get() = _searchItems

    /**
     * Set true when stored searches load and false only after a remote search succeeds; a failed
     * remote search leaves it unchanged.
     */
    var isShowingUserSearches = true

    private var searchJob: Job? = null

    init {
        showUserSearches()
    }

    fun showUserSearches() {
        isShowingUserSearches = true
        searchJob?.cancel()
        // distinctBy keeps the first occurrence after reversing, so DAO order [a, b, c, b] becomes
        // [b, c, a].
        searchJob = viewModelScope.launch {
            // Most recent searches first, without repeated entries
            _searchItems.value = listOf(BMSearchItem.Header("ÚLTIMAS BÚSQUEDAS"))+
                    bmDatabase.bmUserSearchDao().getUserSearches()
                        .reversed()
                        .distinctBy { it.entry }
                        .map { BMSearchItem.Search(it) }
        }
    }
    
    fun getEventsPath(query: String) {
        // The list is cleared before the request, so it stays empty if the request fails, since
        // the catch only prints.
        _searchItems.value = listOf()
        searchJob?.cancel()
        searchJob = viewModelScope.launch {
            try {
                // Header values that come back null are sent as empty strings.
                val response = sessionRepository.executeWithRetry {
                    val (key1, bmsignature) = sessionRepository.setHeaders()
                    withContext(Dispatchers.IO) {
                        bmTicketDataSource.searchByQuery(
                            query,
                            key1 = key1 ?: "",
                            bmsignature = bmsignature ?: ""
                        )
                    }
                }
                // Sections always come in the order teams, events, venues, each header only when
                // its list is non-empty, so no results give an empty list.
                val items = mutableListOf<BMSearchItem>().also {
                    if (response.teams.isNotEmpty()) {
                        it.add(BMSearchItem.Header("ARTISTAS Y CLUBES"))
                        it.addAll(response.teams.map { item -> BMSearchItem.Team(item) })
                    }
                    if (response.events.isNotEmpty()) {
                        it.add(BMSearchItem.Header("EVENTOS"))
                        it.addAll(response.events.map { item -> BMSearchItem.Event(item) })
                    }
                    if (response.venues.isNotEmpty()) {
                        it.add(BMSearchItem.Header("RECINTOS"))
                        it.addAll(response.venues.map { item -> BMSearchItem.Venue(item) })
                    }
                }
                isShowingUserSearches = false
                _searchItems.value = items
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun deleteSearch(search: BMUserSearch) {
        viewModelScope.launch {
            //eliminar el search de la base de datos.
            bmDatabase.bmUserSearchDao().delete(search)
            // The reload runs after the delete in the same coroutine, so the removed search is
            // gone, and it cancels any pending remote search.
            showUserSearches()
        }
    }

    /**
     * Nothing is refreshed here; repeated queries are stored again and only filtered when shown.
     */
    fun addSearch(query: String) {
        viewModelScope.launch {
            bmDatabase.bmUserSearchDao().insert(BMUserSearch(entry = query))
        }
    }
}
