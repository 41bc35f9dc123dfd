/*
 * Maps an exception from a network request to a Spanish message for the user, picking a fixed text
 * by exception type or, for HTTP errors, the server's own error text.
 */
package com.sollezo.core.helpers

import kotlinx.coroutines.TimeoutCancellationException

class NetworkRequestHelpers {
    companion object{
        fun handleException(e: Exception): String {
            return when (e) {
                is retrofit2.HttpException -> {
                    val errorBody = e.response()?.errorBody()?.string()
                    val message = errorBody?.let { extractErrorMessage(it) ?: "Error desconocido en la solicitud" } ?: "Error de red o servidor"
                    message
                }
                is java.io.IOException -> "Error de conexión. Por favor, verifica tu red."
                is TimeoutCancellationException -> "La solicitud ha tomado demasiado tiempo. Intente de nuevo."
                else ->  "Ocurrió un error inesperado. Intente de nuevo o contacte con soporte.."
            }
        }
        private fun extractErrorMessage(errorBody: String): String? {
            return try {
                // Takes the text after the first "error":" marker up to the next quote; if the
                // marker is absent, index 1 throws and null is returned.
                errorBody.split("\"error\":\"")[1]
                    .split("\"").firstOrNull()
            } catch (e: Exception) {
                null
            }
        }
    }
}
