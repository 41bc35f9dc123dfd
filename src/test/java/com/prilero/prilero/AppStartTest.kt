/*
 * Starts the launcher activity with no user signed in and checks the bottom navigation's five tab
 * titles in order. Then, polling the main looper, it waits until the home screen shows two events
 * loaded from the backend replacement.
 */
package com.prilero.prilero

import android.app.Activity
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class AppStartTest : AppTest() {

    @Test
    fun launcherOpensTheTabsAndTheHomeEvents() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = start<Activity>(intent)

        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNav).menu
        assertEquals(
            listOf("Eventos", "Boletos", "Órdenes", "Buscar", "Cuenta"),
            (0 until tabs.size()).map { tabs.getItem(it).title.toString() }
        )
        // The home shows the events that the backend has on sale, by category.
        waitFor("home events") { "Halcones vs Toros" in texts(activity.findViewById(R.id.container)) }
        assertTrue("Luna Roja en concierto" in texts(activity.findViewById(R.id.container)))
    }
}
