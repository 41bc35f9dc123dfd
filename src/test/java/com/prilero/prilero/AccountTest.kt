/*
 * Drives the Account tab of the launcher activity under Robolectric against the shared backend.
 * Each test signs a user in with signIn, opens the tab with openAccountTab, acts through click,
 * then checks both the views and what the Koin-provided SessionRepository reads back from the
 * server. openAccountTab returns only once the nested session fragment has stopped being replaced,
 * so later lookups find the final screen. rows lays the sections list out in full before reading
 * its children, so rows below a screen's height are counted too.
 */
package com.prilero.prilero

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputLayout
import com.sollezo.core.repositories.SessionRepository
import com.sollezo.core.services.SollezoMemoryService
import com.sollezo.core.ui.auth.BMEditAccountActivity
import com.sollezo.core.ui.auth.SollezoLoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import retrofit2.HttpException

/** The Account tab (profile, balances, links), editing the profile, signing out, deleting the account. */
class AccountTest : AppTest() {

    @Test
    fun accountTabShowsTheProfileTheBalancesAndTheLinks() {
        signIn(ANA_PHONE)
        // signIn returns once the repository calls finish, but the user value can be set later;
        // waiting here keeps the balances read and the tab's first render from racing it.
        waitFor("the signed-in user") { session().getUser().value != null }
        // single() fails the test unless the server returns exactly one balance, whose amount then
        // sets the expected "$%.2f" text of the team row.
        val held = runBlocking { session().getUserBalances() }.single()
        val activity = openAccountTab()
        // The sections arrive after server replies; the FAQ row is near the end of the expected
        // list, so waiting for it avoids comparing a half-filled list.
        waitFor("the account sections") { rows(activity).any { "Preguntas frecuentes" in texts(it) } }

        assertEquals("Ana López", activity.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("ana@correo.example", activity.findViewById<TextView>(R.id.tvEmail).text.toString())
        assertEquals("525512345678", activity.findViewById<TextView>(R.id.tvPhone).text.toString())
        assertEquals("ID: 1", activity.findViewById<TextView>(R.id.tvId).text.toString())
        assertEquals("187 (7.4.65)", activity.findViewById<TextView>(R.id.tvAppVersionName).text.toString())
        // The team balance that the server holds, then the links; Ana has a saved card, so hers are linked too.
        assertEquals(
            listOf(
                setOf("Saldo en recintos"), setOf("Halcones de Prilero", "$%.2f".format(held.balance)), setOf("Prilero"),
                setOf("Términos y condiciones"), setOf("Aviso de privacidad"), setOf("Preguntas frecuentes"), setOf("Mis tarjetas")
            ),
            rows(activity).map { texts(it).toSet() }
        )
    }

    @Test
    fun editingTheProfileSavesItOnTheServerEvenAfterTheSecurityHeadersGoStale() {
        // A phone used by no other test, so the profile this test rewrites is not one the others
        // check; its user has no name, hence "Sin nombre".
        val user = signIn("5520000911")
        val activity = openAccountTab()
        waitFor("the account") { activity.findViewById<TextView>(R.id.tvName)?.isShown == true }
        assertEquals("Sin nombre", activity.findViewById<TextView>(R.id.tvName).text.toString())

        click(activity.findViewById(R.id.ivEdit))
        // Robolectric records the intent fired by the edit icon without running it;
        // nextStartedActivity takes that intent and start builds the activity from it.
        val edit = start<BMEditAccountActivity>(shadowOf(activity).nextStartedActivity)
        val name = edit.findViewById<EditText>(R.id.tiName)
        val email = edit.findViewById<EditText>(R.id.tiEmail)
        assertEquals("", name.text.toString())
        name.setText("Diego Ramos")
        email.setText("diego@correo")
        click(edit.findViewById(R.id.btnSave))
        // An address with no dot after the @ is refused with the layout's error, and the screen
        // stays open.
        assertEquals("Ingresa un correo válido", edit.findViewById<TextInputLayout>(R.id.tilEmail).error)
        assertFalse(edit.isFinishing)

        // The signed headers of the session go stale: the call is refused once, renews them and goes through.
        backend.expireHeaders()
        // The headers were expired just above, so this save must survive one refusal and a
        // renewal.
        email.setText("diego@correo.example")
        click(edit.findViewById(R.id.btnSave))
        // The edit screen finishing is the only sign the save went through.
        waitFor("the saved profile") { edit.isFinishing }
        assertNull(edit.findViewById<TextInputLayout>(R.id.tilEmail).error)
        waitFor("the new name on the tab") { activity.findViewById<TextView>(R.id.tvName).text.toString() == "Diego Ramos" }
        assertEquals("diego@correo.example", activity.findViewById<TextView>(R.id.tvEmail).text.toString())

        // Reading back from the server proves the change was stored there, not only shown on the
        // tab.
        val onServer = runBlocking { session().getUserLogin(user.publicKey) }
        assertEquals("Diego Ramos", onServer.name)
        assertEquals("diego@correo.example", onServer.email)
    }

    @Test
    fun signingOutForgetsTheUserEverywhere() {
        signIn(BRUNO_PHONE)
        val activity = openAccountTab()
        waitFor("the account") { activity.findViewById<TextView>(R.id.tvName)?.text?.toString() == "Bruno Díaz" }

        click(activity.findViewById(R.id.tvSignOut))
        // Signing out swaps the sign-in form into the same activity, which is why otpPhone is
        // looked up on the tab's activity.
        waitFor("the sign-in form") { activity.findViewById<View>(R.id.otpPhone)?.isShown == true }
        assertNull(session().getUser().value)
        assertNull(session().balances.value)
        assertNull(session().cards.value)
        // Nothing is left for the next start of the app, and the sign-in gate stops the user again.
        assertNull(SollezoMemoryService(app).bmUser)
        val gate = start<FragmentActivity>(Intent(app, SollezoLoginActivity::class.java))
        // A gate that is not finishing has not passed the user through, since no user remains.
        assertFalse(gate.isFinishing)
        assertTrue(gate.findViewById<View>(R.id.otpPhone).isShown)
    }

    @Test
    fun deletingTheAccountTakesTheTypedWordAndRemovesTheUserFromTheServer() {
        // A phone no other test uses, since this user is deleted.
        val user = signIn("5520000912")
        val activity = openAccountTab()
        waitFor("the account") { activity.findViewById<TextView>(R.id.tvDelete)?.isShown == true }

        click(activity.findViewById(R.id.tvDelete))
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        val confirm = dialog.findViewById<View>(R.id.si)
        val word = dialog.findViewById<EditText>(R.id.tieConfirmation)
        // The confirm button stays disabled for the lowercase word; only "ELIMINAR" enables it.
        assertFalse(confirm.isEnabled)
        word.setText("eliminar")
        assertFalse(confirm.isEnabled)
        // "No" leaves the account as it was.
        click(dialog.findViewById(R.id.No))
        assertFalse(dialog.isShowing)

        click(activity.findViewById(R.id.tvDelete))
        val again = ShadowDialog.getLatestDialog()
        again.findViewById<EditText>(R.id.tieConfirmation).setText("ELIMINAR")
        // click asserts the button is enabled, so this also proves the uppercase word enabled it.
        click(again.findViewById(R.id.si))
        assertFalse(again.isShowing)
        waitFor("the sign-in form") { activity.findViewById<View>(R.id.otpPhone)?.isShown == true }
        assertNull(session().getUser().value)
        try {
            runBlocking { session().getUserLogin(user.publicKey) }
            fail("the deleted user is still on the server")
        } catch (e: HttpException) {
            // The server answers 401 for the deleted user's key; any other code, or no error,
            // fails the test.
            assertEquals(401, e.code())
        }
    }

    // ---- helpers ----

    private fun session() = GlobalContext.get().get<SessionRepository>()

    private fun openAccountTab(): FragmentActivity {
        val activity = start<FragmentActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        // performClick rather than click, so the tab opens without the enabled check or the looper
        // idle.
        activity.findViewById<View>(R.id.menuAccount).performClick()
        // The tab rebuilds its screen each time the user is refreshed from the server: wait until
        // it has stopped, as a user does before tapping.
        var shown: Any? = null
        var since = System.currentTimeMillis()
        // Each time the fragment in sessionManagerContainer changes (compared by identity, so a
        // fresh instance of the same class counts), the timer restarts; the wait ends once one
        // non-null fragment has stayed for over a second. Replaced at 0.3 s and 0.8 s, it returns
        // after about 1.8 s; waitFor's 20 s limit bounds it.
        waitFor("the account tab to settle") {
            val now = activity.supportFragmentManager.findFragmentById(R.id.container)
                ?.childFragmentManager?.findFragmentById(R.id.sessionManagerContainer)
            if (now !== shown) {
                shown = now
                since = System.currentTimeMillis()
            }
            now != null && System.currentTimeMillis() - since > 1000
        }
        return activity
    }

    private fun click(view: View) {
        // The failure message names the view's resource id; hidden or disabled views fail here
        // instead of silently ignoring the click.
        assertTrue("${view.resources.getResourceEntryName(view.id)} is enabled", view.isShown && view.isEnabled)
        view.performClick()
        // The condition holds at once, so this idles the main looper exactly once, running what
        // the click posted.
        waitFor("the click") { true }
    }

    /** The rows of the account's sections, laid out in full. */
    private fun rows(activity: FragmentActivity): List<View> {
        // Returns an empty list while the list is not in the layout yet, so waitFor conditions
        // keep polling instead of throwing.
        val list = activity.findViewById<RecyclerView>(R.id.rvAccountSections) ?: return emptyList()
        // An exact 1080 px width with unbounded height lets the RecyclerView lay out every item as
        // a child.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }
}
