/*
 * Drives phone sign-in by code under Robolectric, screen by screen: the phone form, the code
 * screen BM_Validate_code and, for a number with no user yet, the name-and-email screen
 * BMUpdateUserActivity. Each step fills views and taps through click, so a hidden or disabled
 * button fails the test at once. Each next screen is reached by starting the intent that the
 * previous one started for a result. Signed-in state is read from the SessionRepository in Koin's
 * global context, and codes come from backend.lastCodeSentTo, keyed by country code and number
 * without a plus.
 */
package com.prilero.prilero

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.repositories.SessionRepository
import com.sollezo.core.ui.auth.BMUpdateUserActivity
import com.sollezo.core.ui.auth.BM_Validate_code
import com.sollezo.core.ui.auth.SollezoLoginActivity
import com.sollezo.core.ui.dialogs.SollezoOptionsDialogFragment
import com.sollezo.core.viewmodels.LoadingScreen
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Phone sign-in by code from the Account tab, and SollezoLoginActivity as the sign-in gate. */
class SignInTest : AppTest() {

    @Test
    fun accountTabSignsANewUserInByCodeAndAsksForNameAndEmail() {
        val phone = "5520000901"
        // The app's launcher intent opens the main screen; the !! fails the test if the package
        // has no launcher activity.
        val activity = start<FragmentActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        activity.findViewById<View>(R.id.menuAccount).performClick()
        waitFor("the sign-in form") { activity.findViewById<View>(R.id.otpPhone)?.isShown == true }
        // The form opens with +52 already chosen, so the ten-digit number below needs no country
        // pick.
        assertEquals("\uD83C\uDDF2\uD83C\uDDFD +52", activity.findViewById<TextView>(R.id.otpCountryCode).text.toString())

        activity.findViewById<EditText>(R.id.otpPhone).setText(phone)
        activity.findViewById<View>(R.id.rbSms).performClick()
        click(activity.findViewById(R.id.btnSendSms))
        val validate = start<BM_Validate_code>(startedForResult(activity, BM_Validate_code::class.java).intent)
        // The screen shows the number with a plus, "+525520000901", while the backend is asked
        // below by "52" plus the number without one.
        assertEquals("+52$phone", validate.findViewById<TextView>(R.id.tvPhone).text.toString())

        // The code that the backend sent; a new number is a new user, who is asked for a name and email.
        validate.findViewById<EditText>(R.id.pinView).setText(backend.lastCodeSentTo("52$phone"))
        click(validate.findViewById(R.id.btnNext))
        val forResult = startedForResult(validate, BMUpdateUserActivity::class.java)
        val update = start<BMUpdateUserActivity>(forResult.intent)
        // At this point no user is stored in the session yet; the assertions after it show one
        // appears only after the profile is saved.
        assertNull(session().getUser().value)
        update.findViewById<EditText>(R.id.tiName).setText("Carla Méndez")
        update.findViewById<EditText>(R.id.tiEmail).setText("carla@correo.example")
        click(update.findViewById(R.id.btnSave))
        waitFor("the saved user") { update.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(update).resultCode)
        // Robolectric does not pass a finished activity's result back to the activity that started
        // it, so the OK result is delivered to the code screen by hand; it then has to finish on
        // its own.
        shadowOf(validate).receiveResult(forResult.intent, Activity.RESULT_OK, null)
        assertTrue(validate.isFinishing)

        // Back on the tab, the account of the new user shows.
        waitFor("the account") { activity.findViewById<TextView>(R.id.tvName)?.text?.toString() == "Carla Méndez" }
        // Collects every text under the tab's container, so the email and the number can be
        // checked wherever they are placed.
        val shown = texts(activity.findViewById(R.id.container))
        assertTrue(shown.toString(), "carla@correo.example" in shown)
        // Only the end is matched, so the number passes with any prefix before it, such as the +52
        // country code.
        assertTrue(shown.toString(), shown.any { it.endsWith(phone) })
        // Loaded for the new user: no balances and no cards, so only the links.
        waitFor("the account links") { "Preguntas frecuentes" in sectionTexts(activity) }
        // An exact, ordered list: any extra section, such as a balance or a card row, or a change
        // of order fails here.
        assertEquals(listOf("Prilero", "Términos y condiciones", "Aviso de privacidad", "Preguntas frecuentes"), sectionTexts(activity))
    }

    @Test
    fun theGateChecksTheNumberRefusesAWrongCodeAndLetsASignedInUserThrough() {
        // Signed out, the gate that other screens open shows the sign-in form.
        val gate = start<FragmentActivity>(Intent(app, SollezoLoginActivity::class.java))
        assertFalse(gate.isFinishing)
        val phone = gate.findViewById<EditText>(R.id.otpPhone)
        val send = gate.findViewById<View>(R.id.btnSendSms)
        // With the field still empty, sending starts disabled.
        assertFalse(send.isEnabled)

        // Mexico (+52) takes exactly ten digits; other countries 8 to 12.
        phone.setText("558765432")
        assertFalse(send.isEnabled)
        phone.setText("55876543210")
        assertFalse(send.isEnabled)
        // The eleven digits typed above are refused for Mexico but fall within 8 to 12 for the
        // United States, so the same text enables sending once the country changes.
        pickCountry(gate, "Estados Unidos")
        assertEquals("\uD83C\uDDFA\uD83C\uDDF8 +1", gate.findViewById<TextView>(R.id.otpCountryCode).text.toString())
        assertTrue(send.isEnabled)
        // Seven digits is below the minimum of 8, so sending turns off again.
        phone.setText("5551234")
        assertFalse(send.isEnabled)
        pickCountry(gate, "México")
        phone.setText(BRUNO_PHONE)
        assertTrue(send.isEnabled)

        click(send)
        val validate = start<BM_Validate_code>(startedForResult(gate, BM_Validate_code::class.java).intent)
        // The !! fails the test if the backend recorded no code for this number.
        val code = backend.lastCodeSentTo(BRUNO_PHONE)!!
        val pin = validate.findViewById<EditText>(R.id.pinView)
        val error = validate.findViewById<TextView>(R.id.tvErro)

        // Six digits are needed; a wrong code is refused with the server's message, and nobody is signed in.
        pin.setText(code.take(5))
        assertFalse(validate.findViewById<View>(R.id.btnNext).isEnabled)
        // Adds one to each digit modulo 10, so every digit changes and the length stays six: "129"
        // becomes "230" and 9 wraps to 0.
        pin.setText(code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        click(validate.findViewById(R.id.btnNext))
        waitFor("the refusal") { error.text.isNotEmpty() }
        assertEquals("El código no es correcto", error.text.toString())
        assertTrue(error.isShown)
        assertFalse(validate.isFinishing)
        assertNull(session().getUser().value)

        // After a minute the code can be sent again; the new one signs Bruno in, and the code screen
        // and the gate close with a result.
        val resend = validate.findViewById<TextView>(R.id.btnResendCode)
        assertFalse(resend.isEnabled)
        // Advances the main looper's clock by 61 seconds, past the one-minute wait, so the resend
        // link turns back on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertEquals("¿No recibiste el código? Reenviar", resend.text.toString())
        click(resend)
        waitFor("the code sent again") { !resend.isEnabled }
        pin.setText(backend.lastCodeSentTo(BRUNO_PHONE))
        click(validate.findViewById(R.id.btnNext))
        waitFor("the signed-in user") { validate.isFinishing && gate.isFinishing }
        // A successful sign-in clears the earlier refusal message.
        assertEquals("", error.text.toString())
        assertEquals(Activity.RESULT_OK, shadowOf(gate).resultCode)
        assertEquals("pk_bruno_4d8e1b20", session().getUser().value?.publicKey)

        // Signed in, the gate lets the user straight through.
        val again = start<FragmentActivity>(Intent(app, SollezoLoginActivity::class.java))
        // The new gate finishes during start without showing the form, because a user is already
        // in the session.
        assertTrue(again.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(again).resultCode)
    }

    @Test
    fun aScreenTurnedWhileTheCodeIsSentIsNotLeftUnderTheLoadingScreen() {
        // Built through Robolectric's controller rather than start, because recreate below needs
        // it.
        val gate = Robolectric.buildActivity(SollezoLoginActivity::class.java).setup()
        gate.get().findViewById<EditText>(R.id.otpPhone).setText(BRUNO_PHONE)
        gate.get().findViewById<View>(R.id.btnSendSms).performClick()
        // Recreates the activity right after the send tap, while the request may still be in
        // flight, as a screen rotation would.
        val turned = gate.recreate().get()
        // The loading screen is a fragment, so the recreated activity's fragment manager must hold
        // none of it within five seconds.
        waitFor("the loading screen to close", seconds = 5) { turned.supportFragmentManager.fragments.none { it is LoadingScreen } }
        assertTrue(turned.findViewById<View>(R.id.btnSendSms).isShown)
    }

    // ---- helpers ----

    private fun session() = GlobalContext.get().get<SessionRepository>()

    private fun click(view: View) {
        // The message names the view by its resource id, so a failed tap says which button was
        // hidden or disabled.
        assertTrue("${view.resources.getResourceEntryName(view.id)} is enabled", view.isShown && view.isEnabled)
        view.performClick()
        waitFor("the click") { true }
    }

    /** The texts of the account's sections, laid out in full. */
    private fun sectionTexts(activity: FragmentActivity): List<String> {
        val list = activity.findViewById<RecyclerView>(R.id.rvAccountSections) ?: return emptyList()
        // A fixed 1080-pixel width and an unbounded height, so the list is not cut off at a screen
        // height and each row exists as a child before its texts are read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        return texts(list)
    }

    /** Taps the country field and the country's row of the options dialog. */
    private fun pickCountry(activity: FragmentActivity, name: String) {
        click(activity.findViewById(R.id.otpCountryCode))
        // The !! fails the test if tapping the country field opened no options dialog.
        val dialog = activity.supportFragmentManager.findFragmentByTag(SollezoOptionsDialogFragment.TAG)!!
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.rvOptions)
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        // The name is padded with spaces, so it must stand as a separate word in the row's text; a
        // row whose text starts or ends with the name does not match, and first fails if no row
        // matches.
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { texts(it).any { text -> " $name " in text } }
        row.performClick()
        // The pick is complete only when the dialog has left the fragment manager.
        waitFor("the dialog to close") { !dialog.isAdded }
    }
}
