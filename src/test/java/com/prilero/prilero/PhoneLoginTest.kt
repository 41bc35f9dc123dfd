package com.prilero.prilero

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.auth.PhoneAuthProvider
import com.sollezo.core.repositories.SessionRepository
import com.sollezo.core.ui.auth.phone.BMPhoneLoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** Firebase phone sign-in (BMPhoneLoginActivity, its form and code fragments), then POST user/login. */
class PhoneLoginTest : AppTest() {

    @Test
    fun theCodeSentToTheNumberSignsIn() {
        val phone = "5520000931"
        val activity = codeStep(phone)

        // The code sent to the number: the backend signs in the account of Firebase's user.
        activity.findViewById<EditText>(R.id.pinView).setText(PhoneAuthProvider.getCode("+52$phone"))
        click(activity.findViewById(R.id.btnNext))
        waitFor("the signed-in user") { activity.isFinishing }
        assertEquals("firebase", session().getUser().value!!.accountType)
    }

    // ---- helpers ----

    /** Started by its explicit intent (nothing in the app opens it): the number is sent, the code step shows. */
    private fun codeStep(phone: String): BMPhoneLoginActivity {
        val activity = start<BMPhoneLoginActivity>(Intent(app, BMPhoneLoginActivity::class.java))
        val send = activity.findViewById<View>(R.id.btnSend)
        assertEquals("\uD83C\uDDF2\uD83C\uDDFD +52", activity.findViewById<TextView>(R.id.tvCountryCode).text.toString())
        assertFalse(send.isEnabled)
        activity.findViewById<EditText>(R.id.etPhone).setText(phone)
        click(send)
        waitFor("the code step") { activity.findViewById<View>(R.id.pinView)?.isShown == true }
        assertEquals("+52$phone", activity.findViewById<TextView>(R.id.tvPhone).text.toString())
        return activity
    }

    private fun session() = GlobalContext.get().get<SessionRepository>()

    private fun click(view: View) {
        assertTrue("${view.resources.getResourceEntryName(view.id)} is enabled", view.isShown && view.isEnabled)
        view.performClick()
        waitFor("the click") { true }
    }
}
