/*
 * Loads the presale tickets for an event and registers new presale tickets through the ticket
 * repository, each call in a coroutine that ends with the view model. Loaded tickets reach
 * observers through preSaleTickets, because the repository is given the backing MutableLiveData to
 * fill. Other results go back through the onResponse callback, wrapped in a ResponseHandler.
 */
package com.sollezo.tickets.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollezo.core.models.ResponseHandler
import com.sollezo.tickets.models.PreSaleTicket
import com.sollezo.tickets.repositories.BMTicketRepository
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject
import retrofit2.HttpException

class PreSaleViewModel(private val ticketRepository: BMTicketRepository): ViewModel() {

    private val _preSaleTickets = MutableLiveData<List<PreSaleTicket>>()

    val preSaleTickets: LiveData<List<PreSaleTicket>>
        get() = _preSaleTickets

    /**
     * On success this only updates preSaleTickets and never calls onResponse. The callback is
     * called only on failure, with an error message.
     */
    fun getPreSaleTickets(eventID: String,onResponse: ((ResponseHandler<String>) -> Unit)) {
        viewModelScope.launch {
            try {
                ticketRepository.getPreSaleTickets(_preSaleTickets, eventID)
            } catch (e: Exception) {
                var msg = ""
                // An exception that is neither an HttpException nor a JSONException leaves msg
                // empty, so the callback gets an empty error string.
                when (e) {
                    is HttpException -> {
                        try {
                            val errorBody = e.response()?.errorBody()?.string()
                            msg = if (errorBody != null) {
                                // Reads the "error" field of the server's JSON error body. A body
                                // that is not JSON, or has no such field, throws a JSONException,
                                // which the catch below handles.
                                JSONObject(errorBody).getString("error")
                            } else {
                                "No se ha encontrado un evento de preventa ligado."
                            }
                        } catch (ex: Exception) {
                            msg = if (ex is JSONException) "Error en el JSON de respuesta." else "Error inesperado $ex"
                        }
                    }
                    is JSONException -> {
                        msg = "Error en el JSON de respuesta."
                    }
                }
                e.printStackTrace()
                onResponse(ResponseHandler(error = msg))
            }
        }
    }

    fun addPreSaleTicket(options: Map<String, String>, onResponse: ((ResponseHandler<String>) -> Unit)) {
        viewModelScope.launch {
            try {
                val res = ticketRepository.addPreSaleTickets(options)
                // res is passed on unchanged as the response. A failure sends the exception's
                // localized message as the error instead.
                onResponse(ResponseHandler(response = res))
            } catch(e: Exception) {
                e.printStackTrace()
                onResponse(ResponseHandler(error = e.localizedMessage))
            }
        }
    }
}
