/*
 * Cancels a queue session through the repository on the view model's coroutine scope. It reports
 * the outcome only through the caller's callback, not LiveData. Success wraps the response, and
 * any failure wraps an error string.
 */
package com.sollezo.core.viewmodels

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollezo.core.datasources.RemoveQueueItSessionResponse
import com.sollezo.core.models.ResponseHandler
import com.sollezo.core.repositories.QueueItRepository
import kotlinx.coroutines.launch
import org.json.JSONObject
import retrofit2.HttpException

class QueueItViewModel(
    private val queueItRepository: QueueItRepository
) : ViewModel() {

    fun removeSession(publicKey: String, queueID: String, onResponse: (ResponseHandler<RemoveQueueItSessionResponse>) -> Unit) {
        viewModelScope.launch {
            try {
                val response = queueItRepository.cancelSession(publicKey = publicKey, queueID = queueID)
                onResponse(ResponseHandler(response))
            } catch (e: Exception) {
                e.printStackTrace()
                var error = ""
                // Only HTTP errors read the response body. Any other exception reports an empty
                // error string.
                if (e is HttpException) {
                    val errorBody = e.response()?.errorBody()?.string() ?: ""
                    // Expects a JSON body with an error field. An empty body, non-JSON text or a
                    // missing key falls back to the fixed Spanish message.
                    error = try {
                        val jsonObject = JSONObject(errorBody)
                        jsonObject.getString("error")
                    } catch (e: Exception) {
                        e.printStackTrace()
                        "Ha ocurrido un error. Por favor inténtalo de nuevo."
                    }
                }
                onResponse(ResponseHandler(error = error))
            }
        }
    }
}
