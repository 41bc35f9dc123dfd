package com.prilero.prilero

import android.app.Activity
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.google.firebase.FirebaseApp
import com.sollezo.core.db.entity.BMUser
import com.sollezo.core.repositories.SessionRepository
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import com.google.firebase.provider.FirebaseInitProvider
import org.junit.After
import org.junit.Before
import org.junit.Assert.fail
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import stubs.backend.BackendServer
import stubs.backend.SharedBackend
import java.util.TimeZone

const val ANA_PHONE = "5512345678"
const val BRUNO_PHONE = "5587654321"

/** A test of the app as it starts itself: PrileroApplication, Koin, and the backend replacement. */
@RunWith(PrileroTestRunner::class)
abstract class AppTest {
    protected val backend: BackendServer get() = SharedBackend.get()
    protected val app get() = RuntimeEnvironment.getApplication()

    /** What the system does before the app runs: the providers of the manifest start (Firebase's). */
    @Before
    fun startProviders() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "${app.packageName}.firebaseinitprovider")
    }

    @After
    fun stopApp() {
        stopKoin()
        FirebaseApp.clearInstancesForTest()
        TimeZone.setDefault(jvmZone)
    }

    private val jvmZone = TimeZone.getDefault()

    /** Puts the device in a time zone for the rest of the test, as its settings would. */
    protected fun deviceZone(id: String) = TimeZone.setDefault(TimeZone.getTimeZone(id))

    /**
     * Signs a user of the backend's seed in by phone code, through the app's own session repository
     * (the job of the sign-in screens, which have tests of their own), as a test's starting state.
     */
    protected fun signIn(phone: String = ANA_PHONE): BMUser = runBlocking {
        val session = GlobalContext.get().get<SessionRepository>()
        val auth = session.signInPhone("sms", phone).auth
        val validated = session.validateCode(phone, auth, backend.lastCodeSentTo(phone)!!)
        session.getUserLogin(validated.publicKey)
    }

    /** Starts the activity that the intent names, as the system would. */
    protected fun <T : Activity> start(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Runs the main looper until the condition holds (background calls to the backend finish). */
    protected fun waitFor(what: String, seconds: Int = 20, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000L
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** The intent of the first screen of the type that the app started, once it has. */
    protected fun started(type: Class<out Activity>): Intent {
        var found: Intent? = null
        waitFor("${type.simpleName} started") {
            found = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == type.name }
            found != null
        }
        return found!!
    }

    /**
     * The request for a result that opens the type, once [from] has made it; the others met on the
     * way (as the home's permission request at start) are passed over.
     */
    protected fun startedForResult(from: Activity, type: Class<out Activity>): ShadowActivity.IntentForResult {
        var found: ShadowActivity.IntentForResult? = null
        waitFor("${type.simpleName} started for a result") {
            found = generateSequence { shadowOf(from).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == type.name }
            found != null
        }
        return found!!
    }

    /** The colour of the plain shape that an icon shows in place of its art. */
    protected fun colour(icon: ImageView): Int = (icon.drawable as GradientDrawable).color!!.defaultColor

    /** Every text shown under the view, in order. */
    protected fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
