/*
 * Loads the star and attendance rankings for one seat of an order, each on the view model's
 * coroutine scope. Both methods take the same path: fetch from the session repository, publish the
 * result to their own LiveData, then pass it to the caller's callback. A failure leaves the
 * LiveData unchanged and sends only an error message.
 */
package com.sollezo.core.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollezo.core.datasources.RankingAttendanceResponse
import com.sollezo.core.datasources.RankingStarsResponse
import com.sollezo.core.models.ResponseHandler
import com.sollezo.core.repositories.SessionRepository
import kotlinx.coroutines.launch
import retrofit2.HttpException

class SeassonPassViewModel(
	private val sessionRepository: SessionRepository
) : ViewModel() {

	private val _seatRankingStarsData = MutableLiveData<RankingStarsResponse>()
	val seatRankingStarsData: MutableLiveData<RankingStarsResponse>
		get() = _seatRankingStarsData

	private val _seatRankingAttendanceData = MutableLiveData<RankingAttendanceResponse>()
	val seatRankingAttendanceData: MutableLiveData<RankingAttendanceResponse>
		get() = _seatRankingAttendanceData

	fun getSeatRankingStars(orderID: Int, seatID: Int, onResponse: (ResponseHandler<RankingStarsResponse>) -> Unit) {
		viewModelScope.launch {
			try {
				val response = sessionRepository.getSeatRankingStars(orderID = orderID, seatID = seatID)
				// Set before the callback, so observers already hold the new ranking when the
				// caller's code runs.
				_seatRankingStarsData.value = response

				onResponse(ResponseHandler(response))
			} catch (e: HttpException) {
				// Splits the raw body text on the error key and strips the closing quote-brace, so
				// {"error":"Sin datos"} yields Sin datos. A body without that key gives null, and
				// the generic message is used.
				val errorMessage = e.response()?.errorBody()?.string()?.split("\"error\":\"")?.getOrNull(1)?.replace("\"}", "")

				e.printStackTrace()
				onResponse(ResponseHandler(error = errorMessage ?: "Intente más tarde"))
			} catch (e: Exception) {
				e.printStackTrace()
				onResponse(ResponseHandler(error = "Ocurrió un error inesperado, intente más tarde"))
			}
		}
	}

	fun getSeatRankingAttendance(orderID: Int, seatID: Int, onResponse: (ResponseHandler<RankingAttendanceResponse>) -> Unit) {
		viewModelScope.launch {
			try {
				// Attendance data comes from the repository's access-ranking call.
				val response = sessionRepository.getSeatRankingAccess(orderID = orderID, seatID = seatID)
				_seatRankingAttendanceData.value = response

				onResponse(ResponseHandler(response))
			} catch (e: HttpException) {
				val errorMessage = e.response()?.errorBody()?.string()?.split("\"error\":\"")?.getOrNull(1)?.replace("\"}", "")

				e.printStackTrace()
				onResponse(ResponseHandler(error = errorMessage ?: "Intente más tarde"))
			} catch (e: Exception) {
				e.printStackTrace()
				// Non-HTTP failures here report a connection message, while the stars method uses
				// an unexpected-error text.
				onResponse(ResponseHandler(error = "Error de conexión. Intente más tarde"))
			}
		}
	}
}
