package com.sollezo.core.helpers

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

object LinksHelper {

    /**
     * Opens the url in the browser or whatever app handles it. Outside an activity the browser
     * starts in a new task; with no app to open it, nothing happens.
     */
    fun openExternalUrl(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        if (context !is Activity) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        try {
            context.startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            // No app can open the url
        }
    }
}
