/*
 * Covers two paths of the main activity: the update prompts driven by Remote Config values, and
 * the routes to the Orders tab after a purchase. For Remote Config, tests set
 * FirebaseServers.published, and Robolectric shadows replace the methods that open HTTP
 * connections in two Firebase clients. The real clients then get canned 200 replies: first an
 * installation record, then a template whose entries are the published map. The purchase tests
 * start PurchaseActivity through its own start helper and read the recorded intent for a result.
 * They then either run that activity in a second controller or hand MainActivity a result
 * directly.
 */
package com.prilero.prilero

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.button.MaterialButton
import com.prilero.prilero.ui.main.MainActivity
import com.sollezo.core.ui.orders.SollezoOrdersFragment
import com.sollezo.tickets.models.PurchaseInput
import com.sollezo.tickets.models.PurchaseStep
import com.sollezo.tickets.ui.purchase.PurchaseActivity
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.HttpURLConnection
import java.net.URL

/** The new-version prompt from Remote Config, and the Orders tab after a purchase. */
class AppShellTest : AppTest() {

    @After
    fun unpublish() {
        // published is shared state read by the RemoteConfig shadow; clearing it keeps these
        // values out of the next test's fetch.
        FirebaseServers.published = emptyMap()
    }

    /**
     * Robolectric shadows only classes it instruments, so the Firebase packages holding the
     * shadowed clients are listed alongside the shadows.
     */
    @Test
    @Config(shadows = [FirebaseServers.Installations::class, FirebaseServers.RemoteConfig::class],
        instrumentedPackages = [FirebaseServers.INSTALLATIONS, FirebaseServers.REMOTE_CONFIG])
    fun newerVersionOnThePlayStoreIsOffered() {
        // The test expects an optional prompt for "7.5.0"; the Account tab shows 7.4.65 as the
        // installed version name.
        FirebaseServers.published = mapOf(
            "android_sollezo_notify_new_release" to "true",
            "android_sollezo_current_version" to "7.5.0"
        )
        startMain()

        // The fetch and activation run in the background; polling the looper lets the prompt
        // appear.
        waitFor("new-version prompt") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val prompt = ShadowDialog.getLatestDialog()
        assertEquals("Nueva actualización disponible", prompt.findViewById<TextView>(R.id.tvWarningModalTextTitle).text)
        val later = prompt.findViewById<MaterialButton>(R.id.btnWarningCancel)
        assertEquals("Después", later.text)
        later.performClick()
        // The optional prompt closes on "Después" and lets the user continue.
        assertFalse(prompt.isShowing)
    }

    @Test
    @Config(shadows = [FirebaseServers.Installations::class, FirebaseServers.RemoteConfig::class],
        instrumentedPackages = [FirebaseServers.INSTALLATIONS, FirebaseServers.REMOTE_CONFIG])
    fun buildBelowTheMinimumMustUpdate() {
        // The installed build is 187 (the manifest's versionCode).
        FirebaseServers.published = mapOf(
            "android_sollezo_notify_new_release" to "true",
            "android_sollezo_min_build_version" to "200"
        )
        val main = startMain()

        waitFor("forced-update prompt") { ShadowDialog.getLatestDialog()?.isShowing == true }
        val prompt = ShadowDialog.getLatestDialog()
        assertEquals("Advertencia", prompt.findViewById<TextView>(R.id.tvWarningModalTextTitle).text)
        // With no cancel button and no cancel on back or outside touch, the only way out is the
        // store.
        assertEquals(View.GONE, prompt.findViewById<View>(R.id.btnWarningCancel).visibility)
        assertFalse(shadowOf(prompt).isCancelable)
        prompt.findViewById<MaterialButton>(R.id.btnWarningAccept).performClick()
        // Accept opens the store page for the app's package, and the prompt stays up, so the app
        // stays blocked.
        assertEquals("market://details?id=com.prilero.prilero", shadowOf(main).nextStartedActivity.dataString)
        assertTrue(prompt.isShowing)
    }

    @Test
    fun ordersButtonOfThePurchaseSummaryLandsOnTheOrdersTab() {
        signIn()
        val main = mainController()
        val purchase = openPurchase(main.get())
        // As the system does when another activity covers it, main is paused and stopped while the
        // purchase is in front.
        main.pause().stop()

        // The purchase reaches its last step, the summary, as PurchaseActivity's steps show it.
        val purchaseViewModel = purchase.get().getViewModel<PurchaseViewModel>()
        // Waits for the purchase's first step, so the summary set next comes after it.
        waitFor("purchase started") { purchaseViewModel.purchaseStep.value != null }
        // Jumps straight to the summary without going through the payment steps.
        purchaseViewModel.purchaseStep.value = PurchaseStep.PurchaseSummary
        val toOrders = waitForView<View>(purchase.get(), R.id.btnorders)
        toOrders.performClick()
        assertTrue(purchase.get().isFinishing)

        // Returning to main as the system would; the purchase's request must select Orders on this
        // return.
        main.restart().start().resume()
        val tabs = main.get().findViewById<BottomNavigationView>(R.id.bottomNav)
        assertEquals(R.id.menuOrders, tabs.selectedItemId)
        waitFor("orders tab") { main.get().supportFragmentManager.findFragmentById(R.id.container) is SollezoOrdersFragment }

        // The flag is used once: back on Events, a later return stays there.
        tabs.selectedItemId = R.id.menuEvents
        // A later pause and resume keep Events, so the request to show Orders is consumed once.
        main.pause().resume()
        assertEquals(R.id.menuEvents, tabs.selectedItemId)
    }

    @Test
    fun purchaseResultAskingForTicketsOpensTheOrdersTab() {
        val main = mainController()
        val tabs = main.get().findViewById<BottomNavigationView>(R.id.bottomNav)

        // Only the request is recorded; no PurchaseActivity is created, and the result is handed
        // back below.
        PurchaseActivity.start(main.get(), PurchaseInput("1", false))
        val canceled = shadowOf(main.get()).nextStartedActivityForResult.intent
        shadowOf(main.get()).receiveResult(canceled, Activity.RESULT_CANCELED, Intent().putExtra("go_to_tickets", true))
        // A cancelled result is ignored even with go_to_tickets set; only RESULT_OK switches the
        // tab.
        assertEquals(R.id.menuEvents, tabs.selectedItemId)

        PurchaseActivity.start(main.get(), PurchaseInput("1", false))
        val bought = shadowOf(main.get()).nextStartedActivityForResult.intent
        shadowOf(main.get()).receiveResult(bought, Activity.RESULT_OK, Intent().putExtra("go_to_tickets", true))
        assertEquals(R.id.menuOrders, tabs.selectedItemId)
        waitFor("orders tab") { main.get().supportFragmentManager.findFragmentById(R.id.container) is SollezoOrdersFragment }
    }

    private fun startMain(): MainActivity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /**
     * The controller is kept so tests can drive main's lifecycle; setup() takes it through create,
     * start, resume and visible.
     */
    private fun mainController(): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, app.packageManager.getLaunchIntentForPackage(app.packageName)).setup()

    /** PurchaseActivity as the app starts it for a result, from the activity on screen. */
    private fun openPurchase(from: MainActivity): ActivityController<PurchaseActivity> {
        PurchaseActivity.start(from, PurchaseInput("1", false))
        // The intent for a result that the start helper fired, run as a separate activity so both
        // lifecycles can be driven.
        val intent = shadowOf(from).nextStartedActivityForResult.intent
        return Robolectric.buildActivity(PurchaseActivity::class.java, intent).setup()
    }

    private fun <T : View> waitForView(activity: Activity, id: Int): T {
        // Waits until the view is in the layout and shown before handing it to the caller.
        waitFor("view ${activity.resources.getResourceEntryName(id)}") { activity.findViewById<View>(id)?.isShown == true }
        return activity.findViewById(id)
    }
}

/**
 * Firebase's servers, which can't be reached from here, answering Remote Config as a console that
 * published [published] would: Firebase Installations registers the app, and the Remote Config
 * fetch answers the published template. Only the connection to Firebase's hosts is replaced; the
 * Firebase clients and the app run as they are.
 */
object FirebaseServers {
    /**
     * Package names handed to instrumentedPackages, matching the classes the shadows below
     * replace.
     */
    const val INSTALLATIONS = "com.google.firebase.installations.remote"
    const val REMOTE_CONFIG = "com.google.firebase.remoteconfig.internal"

    @Volatile
    var published: Map<String, String> = emptyMap()

    /**
     * Replaces the installation client's connection factory; the API key is ignored, and every
     * call gets the same installation ID and tokens.
     */
    @Implements(className = "com.google.firebase.installations.remote.FirebaseInstallationServiceClient", isInAndroidSdk = false)
    class Installations {
        @Implementation
        protected fun openHttpURLConnection(url: URL, apiKey: String): HttpURLConnection = Answer(
            url,
            """{"name":"projects/1/installations/cTestInstallation0000","fid":"cTestInstallation0000",""" +
                """"refreshToken":"refresh","authToken":{"token":"auth","expiresIn":"604800s"}}"""
        )
    }

    /**
     * The body is built when the client opens its connection, so it carries whatever published
     * holds at fetch time, sent as an update to version 1.
     */
    @Implements(className = "com.google.firebase.remoteconfig.internal.ConfigFetchHttpClient", isInAndroidSdk = false)
    class RemoteConfig {
        @Implementation
        protected fun createHttpURLConnection(): HttpURLConnection = Answer(
            URL("https://firebaseremoteconfig.googleapis.com/"),
            org.json.JSONObject(mapOf("state" to "UPDATE", "templateVersion" to "1",
                "entries" to org.json.JSONObject(published))).toString()
        )
    }

    /** One HTTP exchange answered 200 with [body]. */
    private class Answer(url: URL, private val body: String) : HttpURLConnection(url) {
        /**
         * Gives the client somewhere to write its request body.
         */
        private val sent = ByteArrayOutputStream()
        override fun connect() {
            // Only marks the connection open; no socket is made.
            connected = true
        }
        override fun disconnect() {}
        override fun usingProxy() = false
        override fun getOutputStream(): OutputStream = sent
        /**
         * Every exchange succeeds with 200 and the same body, however many times the client reads
         * it.
         */
        override fun getResponseCode() = 200
        override fun getInputStream(): InputStream = body.byteInputStream()
    }
}
