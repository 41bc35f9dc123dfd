package com.prilero.prilero

import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.PhoneAuthProvider
import com.sollezo.core.repositories.SessionRepository
import com.sollezo.core.ui.auth.phone.BMPhoneLoginActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext

/** J10: Firebase phone sign-in (BMPhoneLoginActivity, its form and code fragments), then POST user/login. */
class PhoneLoginTest : AppTest() {

    @Test
    fun aVerifiedNumberSignsInToTheSameAccountEachTime() {
        val phone = "5520000931"
        var activity = codeStep(phone)
        val code = PhoneAuthProvider.getCode("+52$phone")

        // A wrong code is refused by Firebase: the code step stays and nobody is signed in.
        val pin = activity.findViewById<EditText>(R.id.pinView)
        pin.setText(code.map { '0' + (it - '0' + 1) % 10 }.joinToString(""))
        click(activity.findViewById(R.id.btnNext))
        assertNull(FirebaseAuth.getInstance().currentUser)
        assertFalse(activity.isFinishing)
        assertTrue(activity.findViewById<View>(R.id.pinView).isShown)

        // The right code: the backend signs in the account of Firebase's user.
        pin.setText(code)
        click(activity.findViewById(R.id.btnNext))
        waitFor("the signed-in user") { activity.isFinishing }
        val first = session().getUser().value!!
        assertEquals("firebase", first.accountType)

        // Signed out and in again with the same number: Firebase's uid names the same account.
        runBlocking { session().signOut() }
        waitFor("the signed-out session") { session().getUser().value == null }
        activity = codeStep(phone)
        activity.findViewById<EditText>(R.id.pinView).setText(PhoneAuthProvider.getCode("+52$phone"))
        click(activity.findViewById(R.id.btnNext))
        waitFor("the signed-in user") { activity.isFinishing }
        assertEquals(first.publicKey, session().getUser().value?.publicKey)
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
        assertNotNull(PhoneAuthProvider.getCode("+52$phone"))
        return activity
    }

    private fun session() = GlobalContext.get().get<SessionRepository>()

    private fun click(view: View) {
        assertTrue("${view.resources.getResourceEntryName(view.id)} is enabled", view.isShown && view.isEnabled)
        view.performClick()
        waitFor("the click") { true }
    }
}
