package com.prilero.prilero

import android.content.Context
import android.content.Intent
import android.content.pm.PackageInfo
import android.os.Message
import android.os.Messenger
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prilero.prilero.ui.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The home (events by category, popular, sport teams, badges) and the push token. */
class HomeTest : AppTest() {

    @Test
    fun categoryChipsFilterTheHome() {
        val main = startMain()
        waitFor("home events") { "Halcones de Prilero" in texts(main.findViewById(R.id.llSoccerWrapper)) }
        // All: the hero and the popular row hold the two popular events; the teams by sport.
        assertEquals(
            setOf("Halcones vs Toros", "Luna Roja en concierto"),
            (texts(main.findViewById(R.id.llFeaturedHomeV2)) + texts(main.findViewById(R.id.rvEventPopular)))
                .filter { it == "Halcones vs Toros" || it == "Luna Roja en concierto" }.toSet()
        )
        assertTrue("3 eventos" in texts(main.findViewById(R.id.llSoccerWrapper)))
        assertTrue("Toros del Norte" in texts(main.findViewById(R.id.llBaseballWrapper)))

        tap(main.findViewById(R.id.rvEventCategories), "Deportes")
        assertEquals(View.GONE, main.findViewById<View>(R.id.llMusic).visibility)
        assertTrue(main.findViewById<View>(R.id.llSports).isShown)
        val hero = main.findViewById<View>(R.id.llFeaturedHomeV2)
        assertTrue(hero.isShown)
        assertEquals("Halcones vs Toros", hero.findViewById<TextView>(R.id.tvEventHeroTitle).text.toString())
        assertEquals("Deportes", hero.findViewById<TextView>(R.id.mbBadge).text.toString())

        tap(main.findViewById(R.id.rvEventCategories), "Música")
        assertEquals(View.GONE, main.findViewById<View>(R.id.llSports).visibility)
        assertTrue(hero.isShown)
        assertEquals("Luna Roja en concierto", hero.findViewById<TextView>(R.id.tvEventHeroTitle).text.toString())
        // The pre-sale concert carries its badge in the concerts row.
        val concerts = main.findViewById<RecyclerView>(R.id.rvConcerts)
        concerts.scrollToPosition(1)
        waitFor("pre-sale concert") { "Los Cometas: Gira Órbita" in texts(concerts) }
        val cometas = itemWith(concerts, "Los Cometas: Gira Órbita")
        assertTrue("Preventa 🔐" in texts(cometas))
        // Its date and its time, each shown once.
        val (date, time) = listOf(R.id.tvEventTime, R.id.tvEventTime2).map { cometas.findViewById<TextView>(it).text.toString() }
        assertTrue("$date | $time", Regex("\\d{1,2} \\S+ \\d{4}").matches(date) && Regex("\\d{1,2}:\\d\\d \\D+").matches(time))
    }

    @Test
    fun tappingTheSelectedCategoryAgainShowsEverything() {
        val main = startMain()
        waitFor("home events") { "Halcones de Prilero" in texts(main.findViewById(R.id.llSoccerWrapper)) }

        tap(main.findViewById(R.id.rvEventCategories), "Teatro")
        assertEquals(View.GONE, main.findViewById<View>(R.id.llSports).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.llMusic).visibility)
        // No theatre event: no hero and no popular row.
        assertEquals(View.GONE, main.findViewById<View>(R.id.llFeaturedHomeV2).visibility)

        tap(main.findViewById(R.id.rvEventCategories), "Teatro")
        assertTrue(main.findViewById<View>(R.id.llSports).isShown)
        assertTrue(main.findViewById<View>(R.id.llMusic).isShown)
        assertTrue(main.findViewById<View>(R.id.llFeaturedHomeV2).isShown)

        // Todos is already selected: tapping it changes nothing.
        val hero = main.findViewById<TextView>(R.id.tvEventHeroTitle).text.toString()
        tap(main.findViewById(R.id.rvEventCategories), "Todos")
        assertEquals(hero, main.findViewById<TextView>(R.id.tvEventHeroTitle).text.toString())
    }

    @Test
    fun signedInHomeRegistersThePushTokenOfTheUser() {
        val user = signIn()
        installPlayServices()
        startMain()

        // The home asks Firebase Messaging for the push token, which Play services registers.
        val token = "fcm-${System.nanoTime()}"
        var request: Intent? = null
        waitFor("the token request") {
            request = shadowOf(app).broadcastIntents.lastOrNull { it.action == "com.google.iid.TOKEN_REQUEST" }
            request != null
        }
        val reply = Intent("com.google.android.c2dm.intent.REGISTRATION")
            .putExtra("registration_id", request!!.getStringExtra("kid") + token)
        @Suppress("DEPRECATION")
        request!!.getParcelableExtra<Messenger>("google.messenger")!!.send(Message.obtain().apply { obj = reply })

        // The token is registered for the user and kept, so the next visit doesn't send it again.
        val cache = app.getSharedPreferences("SHARED_PREF_KEY_EVENT", Context.MODE_PRIVATE)
        waitFor("token kept") { cache.getString("TOKEN_FIREBASE", null) == token }
        assertTrue(token in backend.pushTokensOf(user.publicKey!!))
    }

    /** Play services as a device has it: installed and allowed to send to the app. */
    private fun installPlayServices() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.google.android.gms"
            @Suppress("DEPRECATION")
            versionCode = 11_000_000
            requestedPermissions = arrayOf("com.google.android.c2dm.permission.SEND")
            requestedPermissionsFlags = intArrayOf(PackageInfo.REQUESTED_PERMISSION_GRANTED)
        })
    }

    private fun startMain(): MainActivity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /** Taps the shown text as a user would: the nearest clickable view holding it. */
    private fun tap(root: View, text: String) {
        var view: View? = find(root, text) ?: return fail("no \"$text\" shown")
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        assertTrue(view!!.isShown && view.isEnabled)
        view.performClick()
        waitFor("tap on $text") { true }
    }

    private fun find(root: View, text: String): View? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }

    private fun itemWith(list: RecyclerView, text: String): View =
        (0 until list.childCount).map { list.getChildAt(it) }.first { text in texts(it) }
}
