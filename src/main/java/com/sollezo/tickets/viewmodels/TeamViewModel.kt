/*
 * Fetches a team's information by path and exposes it as LiveData. The first read of teamInfo
 * creates the backing LiveData and starts loading teamPath. Each later call to loadTeamInfo
 * replaces the value when its fetch succeeds.
 */
package com.sollezo.tickets.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollezo.tickets.datasources.BMTicketDataSource
import com.sollezo.tickets.models.BMTeamPathResponse
import com.sollezo.tickets.repositories.BMTicketRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TeamViewModel(
    private val bmTicketDataSource: BMTicketDataSource,
    private val teamPath: String,
    private val repository: BMTicketRepository
) : ViewModel() {

    private val _teamInfo: MutableLiveData<BMTeamPathResponse> by lazy {
        MutableLiveData<BMTeamPathResponse>().also { loadTeamInfo(teamPath) }
    }

    val teamInfo: MutableLiveData<BMTeamPathResponse> get() = _teamInfo

    fun loadTeamInfo(path: String) {
        viewModelScope.launch {
            // Obtener headers dinámicamente
            val (key1, bmsignature) = repository.setHeaders()
            // Only the fetch and the assignment are inside the try. If they throw, the error is
            // printed and teamInfo keeps its previous value.
            try {
                val response = withContext(Dispatchers.IO) {
                    // Valores por defecto en caso de que algún header sea null
                    bmTicketDataSource.getByPath(path, "184", key1 ?: "defaultKey1", bmsignature ?: "defaultBmsignature")
                }
                // This runs after withContext returns, back on the viewModelScope dispatcher
                // rather than on the IO thread.
                _teamInfo.value = response
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
