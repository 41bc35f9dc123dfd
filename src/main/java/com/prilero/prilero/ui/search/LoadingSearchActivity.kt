/*
 * Shows a loading layout while it fetches a JSON document for a search path in the background. It
 * then opens BMSearchPathActivity in Team mode with the path, the response text and the isArtist
 * flag. onCreate enqueues the request and the callback picks the data to forward. onDestroy
 * cancels a pending call so the callback does not navigate.
 */
package com.prilero.prilero.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.sollezo.core.extensions.argument
import com.prilero.prilero.R
import okhttp3.Call
import okhttp3.Callback
import com.sollezo.core.di.backendUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

private const val ARG_PATH = "PATH"
private const val IS_ARTIST = "IS_ARTIST"

class LoadingSearchActivity : AppCompatActivity() {

    companion object {
        @JvmStatic
        fun start(context: Context, path: String, isArtist: Boolean) {
            context.startActivity(
                Intent(context, LoadingSearchActivity::class.java)
                    .putExtra(ARG_PATH, path)
                    .putExtra(IS_ARTIST, isArtist)
            )
        }
    }

    private val client = OkHttpClient()

    private var call: Call? = null

    private val path: String by argument(ARG_PATH)
    
    /**
     * A missing extra reads as false.
     */
    private val isArtist by lazy { intent.getBooleanExtra(IS_ARTIST, false) }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_loading_search)

        // Strips one leading slash so it is not doubled after /paths/; for example "/teams/abc"
        // becomes paths/teams/abc.json, and "teams/abc" is used unchanged.
        val url = "https://paths.example/paths/${path.replace("^/".toRegex(), "")}.json"

        val request = Request.Builder()
            .url(backendUrl(url))
            .build()

        // Kept in a field so onDestroy can cancel it; enqueue returns at once and the callback
        // runs on an OkHttp worker thread.
        call = client.newCall(request)
        call?.enqueue(object : Callback {
            // On failure it navigates like a non-2xx response, passing empty data.
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                // A cancel from onDestroy also arrives here as a failure, so navigation is skipped
                // for it.
                if (call.isCanceled()) return
                goToSearchPath(path, "")
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    if (call.isCanceled()) return
                    // Error responses forward empty data instead of their body.
                    if (!it.isSuccessful) return goToSearchPath(path, "")
                    goToSearchPath(path, it.body!!.string())
                }
            }

        })
    }

    /**
     * Runs when the user comes back to this screen, such as after leaving the results; the
     * activity leaves rather than reloading.
     */
    override fun onRestart() {
        super.onRestart()
        backToHome()
    }

    override fun onDestroy() {
        call?.cancel()
        super.onDestroy()
    }

    private fun goToSearchPath(path: String, data: String) {
        BMSearchPathActivity.start(this, path, BMSearchPathMode.Team, data, isArtist)
    }

    private fun backToHome() {
        onBackPressedDispatcher.onBackPressed()
    }
}
