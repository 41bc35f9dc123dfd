/*
 * Keeps one shared Kronos clock, which initializeKronos creates and syncs on the IO dispatcher,
 * and getSynchronizedTime reads that clock, falling back to the device clock until it is assigned.
 * executeWithRetry wraps a repository call and, on HTTP 403, regenerates headers and retries once.
 */
package com.prilero.prilero.ui.homev2.utils

import android.content.Context
import android.util.Log
import com.sollezo.core.repositories.SessionRepository
import com.lyft.kronos.AndroidClockFactory
import com.lyft.kronos.KronosClock
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.HttpException

lateinit var kronosClock: KronosClock

suspend fun initializeKronos(context: Context) {
       withContext(Dispatchers.IO) {
           try {
               // If creation throws, kronosClock stays unassigned, so getSynchronizedTime keeps
               // using device time.
               kronosClock = AndroidClockFactory.createKronosClock(context)
               kronosClock.syncInBackground()
               Log.d("Kronos", "Kronos initialized and synced")
           } catch (e: Exception) {
               Log.e("Kronos", "Failed to initialize Kronos", e)
            }
       }
}

suspend fun <T> SessionRepository.executeWithRetry(apiCall: suspend () -> T): T {
           return try {
               apiCall()
           } catch (ex: HttpException) {
               // Exceptions from the retry, and a rethrown non-403 HttpException, skip the logging
               // below, because a catch clause does not catch what a sibling clause throws.
               if (ex.code() == 403) {
                   generateHeadersAndMakeRequest()
                   apiCall() // Retry the API call after generating the headers
               } else {
                   throw ex // Re-throw if not a 403 error
               }
           } catch (e: Exception) {
               Log.e("Kronos", "Exception occurred at time: ${getSynchronizedTime()}", e)
               throw e
           }
       }

fun getSynchronizedTime(): Long {
    return if (::kronosClock.isInitialized) {
        kronosClock.getCurrentTimeMs()
    } else {
        System.currentTimeMillis() // Fallback
    }
}
