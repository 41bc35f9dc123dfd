/*
 * Runs a Queue-it waiting room through QueueITEngine and keeps the queue id in private shared
 * preferences. start builds the engine with a fixed customer id, the listener and options. It then
 * hands off to runQueue, which resumes with a stored id or starts a fresh run. When the queue is
 * passed, the id taken from the token is saved before onPassQueue fires. A disabled or unavailable
 * queue also calls onPassQueue, while errors are only logged.
 */
package com.sollezo.core.queueit

import android.content.Context
import android.util.Log
import com.sollezo.core.models.QueueItInfo
import com.sollezo.core.utils.QueueItUtil
import com.queue_it.androidsdk.Error
import com.queue_it.androidsdk.QueueDisabledInfo
import com.queue_it.androidsdk.QueueITEngine
import com.queue_it.androidsdk.QueueItEngineOptions
import com.queue_it.androidsdk.QueueListener
import com.queue_it.androidsdk.QueuePassedInfo

/**
 * Every preference helper here reads or writes this file and key, so renaming either orphans ids
 * that were stored earlier.
 */
const val QUEUEIT_PREFERENCES_FILENAME = "queueit_preferences"

const val QUEUEIT_TOKEN_KEY = "queueit_token"

class QueueIt {

    private val customerId: String = getQueueItCustomerId()

    /**
     * Start queue
     *
     * @param context
     * @param queueItInfo
     * @param onPassQueue - Invoke on queue passed, disabled or unavailable
     */
    fun start(context: Context, queueItInfo: QueueItInfo, onPassQueue: () -> Unit) {
        val queueit = QueueITEngine(
            context, customerId, queueItInfo.room_id, queueItInfo.layout_name,
            queueItInfo.lang, getQueueItListeners(context, onPassQueue), getQueueItOptions()
        )
        // A failure on the first run is only logged. onPassQueue is not called on this path.
        try {
            runQueue(context, queueit)
        } catch (e: Exception) {
            handleQueueItError(e.message)
        }
    }

    /**
     * Queue it options
     */
    private fun getQueueItOptions() : QueueItEngineOptions? {
        val options = QueueItEngineOptions()
        options.isBackButtonDisabledFromWR = true
        return options
    }

    /**
     * Queue it listener
     *
     * @param context
     * @param onPassQueue
     */
    private fun getQueueItListeners(context: Context, onPassQueue: () -> Unit) : QueueListener {
        return object : QueueListener() {

            override fun onQueueViewWillOpen() {
            }

            /**
             * A restart goes back through runQueue, so any stored id is reused instead of joining
             * a new queue.
             */
            override fun onSessionRestart(queueITEngine: QueueITEngine) {
                runQueue(context, queueITEngine)
            }

            override fun onWebViewClosed() {
            }

            override fun onQueuePassed(
                queuePassedInfo: QueuePassedInfo
            ) {
                // The id is saved before the callback, so code run from onPassQueue can already
                // read it. If QueueItUtil yields null, nothing is stored, but onPassQueue still
                // runs.
                QueueItUtil.getQueueId(queuePassedInfo.queueItToken)?.let {
                    saveTokenInSharedPreferences(context, it)
                }
                onPassQueue()
            }

            override fun onQueueDisabled(queueDisabledInfo: QueueDisabledInfo) {
                onPassQueue()
            }

            override fun onQueueItUnavailable() {
                onPassQueue()
            }

            override fun onError(error: Error?, errorMessage: String?) {
                handleQueueItError(errorMessage)
            }
        }
    }

    /**
     * Run queue
     *
     * @param context
     * @param queueITEngine
     */
    private fun runQueue(context: Context, queueITEngine: QueueITEngine) {
        // A missing or empty stored id both lead to a fresh run(); only a non-empty id resumes via
        // runWithEnqueueToken.
        val queueId = tokenExists(context)
        if (!queueId.isNullOrEmpty()) {
            queueITEngine.runWithEnqueueToken(context, queueId)
        } else queueITEngine.run(context)
    }

    /**
     * Return the stored token, if any
     *
     * @param context
     */
    fun tokenExists(context: Context): String? {
        // Defaults to null here, whereas getTokenInSharedPreferences falls back to an empty
        // string.
        val sharedPreferences = context.getSharedPreferences(QUEUEIT_PREFERENCES_FILENAME, Context.MODE_PRIVATE)
        return sharedPreferences.getString(QUEUEIT_TOKEN_KEY, null)
    }

    /**
     * Save token in shared preferences
     *
     * @param context
     * @param token
     */
    fun saveTokenInSharedPreferences(context: Context, token: String) {
        val sharedPreferences = context.getSharedPreferences(QUEUEIT_PREFERENCES_FILENAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        editor.putString(QUEUEIT_TOKEN_KEY, token)
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply()
    }

    /**
     * Remove queue id key
     *
     * @param context
     */
    fun clearQueueIdFromSharedPreferences(context: Context) {
        val sharedPreferences = context.getSharedPreferences(QUEUEIT_PREFERENCES_FILENAME, Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        // After removal, the next runQueue starts a fresh queue with run().
        editor.remove(QUEUEIT_TOKEN_KEY)
        editor.apply()
    }

    /**
     * Get queue id
     *
     * @param context
     */
    fun getTokenInSharedPreferences(context: Context) : String {
        val sharedPreferences = context.getSharedPreferences(QUEUEIT_PREFERENCES_FILENAME, Context.MODE_PRIVATE)
        return sharedPreferences.getString(QUEUEIT_TOKEN_KEY, "") ?: ""
    }

    /**
     * Log queue it errors
     */
    private fun handleQueueItError(errorMessage: String?) {
        // Logged at info level under the tag "QueueIt"; a null message appears as the text "null".
        Log.i("QueueIt", errorMessage.toString())
    }

    /**
     * Queue it customer id
     */
    private fun getQueueItCustomerId() : String {
        return "sollezo"
    }
}
