/*
 * Checks the three document links of the account tab. The terms open in DocumentActivity through
 * an embedded viewer URL, the privacy notice loads its page URL as given, and the FAQ opens
 * FAQActivity, whose rows expand and collapse their answers. Each link click starts an activity;
 * the test takes the intent from the main activity's shadow and starts it itself. Rows are found
 * by their text after a forced layout.
 */
package com.prilero.prilero

import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.ui.document.DocumentActivity
import com.sollezo.core.ui.document.FAQActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

/** The legal documents (DocumentActivity / DocumentFragment) and the FAQ (FAQActivity), from the Account tab. */
class DocumentsTest : AppTest() {

    @Test
    fun theAccountLinksOpenTheTermsThePrivacyNoticeAndTheFaq() {
        signIn(ANA_PHONE)
        val main = start<FragmentActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        main.findViewById<View>(R.id.menuAccount).performClick()
        // This is a lambda rather than a value, so each use looks the list up again; the wait
        // below first checks that the view exists before reading its rows.
        val sections = { main.findViewById<RecyclerView>(R.id.rvAccountSections) }
        waitFor("the account links") { main.findViewById<View>(R.id.rvAccountSections) != null && rows(sections()).any { "Preguntas frecuentes" in texts(it) } }

        // The terms are a PDF: shown through the embedded viewer, with no download button.
        row(sections(), "Términos y condiciones").performClick()
        val terms = start<DocumentActivity>(shadowOf(main).nextStartedActivity)
        assertEquals("Términos y condiciones", terms.findViewById<TextView>(R.id.tvTitleMain).text.toString())
        // The PDF address is percent-encoded with Uri.encode and appended as the viewer's url
        // parameter, so the loaded URL must match this string exactly.
        assertEquals(
            "https://docs.google.com/gview?embedded=true&url=" + Uri.encode("https://legal.example/terms_and_conditions.pdf"),
            shadowOf(terms.findViewById<WebView>(R.id.documentWebView)).lastLoadedUrl
        )
        // isShown is false if the button or any ancestor is not visible.
        assertFalse(terms.findViewById<View>(R.id.btnDownload).isShown)

        // The privacy notice is a web page: loaded as it is.
        row(sections(), "Aviso de privacidad").performClick()
        val privacy = start<DocumentActivity>(shadowOf(main).nextStartedActivity)
        assertEquals("Aviso de privacidad", privacy.findViewById<TextView>(R.id.tvTitleMain).text.toString())
        assertEquals("https://legal.example/privacy.html", shadowOf(privacy.findViewById<WebView>(R.id.documentWebView)).lastLoadedUrl)

        // The FAQ, from the documents bucket: a question opens and closes its answer.
        row(sections(), "Preguntas frecuentes").performClick()
        val faq = start<FAQActivity>(shadowOf(main).nextStartedActivity)
        val questions = faq.findViewById<RecyclerView>(R.id.rvFAQ)
        // Exactly five question rows must be laid out before the test goes on.
        waitFor("the questions") { rows(questions).size == 5 }
        val first = row(questions, "¿Cómo compro boletos?")
        val answer = "Elige tu evento, tu zona y tus lugares, y paga con tarjeta, transferencia o efectivo."
        // The answer is absent while the row is collapsed; one click on the same row view shows it
        // and a second hides it.
        assertFalse(answer in texts(first))
        first.performClick()
        assertTrue(answer in texts(first))
        first.performClick()
        assertFalse(answer in texts(first))
        // texts of the whole list must also hold another of the questions.
        assertTrue(texts(questions).contains("¿Puedo transferir un boleto?"))
    }

    // ---- helpers ----

    /** The rows of a list, laid out in full. */
    private fun rows(list: RecyclerView): List<View> {
        // An exact width with an unspecified height lays out every item, so childCount equals the
        // item count.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED)
        list.layout(0, 0, list.measuredWidth, list.measuredHeight)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Returns the first laid-out row whose texts contain the given text; first throws
     * NoSuchElementException when none does.
     */
    private fun row(list: RecyclerView, text: String): View = rows(list).first { text in texts(it) }
}
