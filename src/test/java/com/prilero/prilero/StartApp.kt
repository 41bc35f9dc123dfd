package com.prilero.prilero

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The README's start command (not one of the tests): launches the app by its launcher intent under
 * Robolectric, with the backend replacement on this machine, prints what the first screen shows
 * and, where Robolectric's native graphics run, saves it as target/start-screen.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp : AppTest() {

    @Test
    fun start() {
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activity = start<Activity>(intent)
        val root = activity.window.decorView
        waitFor("the home's content") { texts(activity.findViewById(R.id.container)).size > 10 }

        val tabs = activity.findViewById<BottomNavigationView>(R.id.bottomNav).menu
        println("== ${activity.title} (${activity.localClassName}), backend ${System.getProperty("prilero.backend")}")
        println("Tabs: " + (0 until tabs.size()).joinToString(" | ") { tabs.getItem(it).title.toString() })
        println("Screen: " + texts(activity.findViewById(R.id.container)).joinToString(" · "))

        try {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            val png = File("target/start-screen.png")
            png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Saved ${png.absolutePath}")
        } catch (e: Throwable) {
            println("No picture of the screen here: $e")
        }
    }
}
