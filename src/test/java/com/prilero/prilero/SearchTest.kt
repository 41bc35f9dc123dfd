package com.prilero.prilero

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.prilero.prilero.ui.main.MainActivity
import com.prilero.prilero.ui.search.BMSearchActivity
import com.prilero.prilero.ui.search.BMSearchFragment
import com.prilero.prilero.ui.search.BMSearchPathActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Searching events, teams/artists and venues, with the search history kept in Room. */
class SearchTest : AppTest() {

    @Test
    fun searchTabFindsTeamsEventsAndVenuesAndKeepsTheHistory() {
        deviceZone("America/Mexico_City")
        val main = openSearchTab()
        val field = main.findViewById<EditText>(R.id.etSearch)
        val list = main.findViewById<RecyclerView>(R.id.rvSearch)

        type(field, "halcones")
        assertTrue(texts(list).containsAll(listOf("ARTISTAS Y CLUBES", "Halcones de Prilero", "EVENTOS", "Halcones vs Toros")))
        // The event row shows the match's UTC date at the device's clock time.
        val date = itemWith(list, "Halcones vs Toros").findViewById<TextView>(R.id.tvEventDate)
        assertTrue(date.isShown && date.text.endsWith(" - 19:00 hrs"))
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)

        type(field, "estadio")
        list.scrollToPosition(list.adapter!!.itemCount - 1)
        waitFor("venues") { "RECINTOS" in texts(list) }
        // Tapping a venue searches its name, and setting the field's text schedules the same search
        // again, which takes the place of the first.
        tap(list, "Estadio Central")
        assertEquals("Estadio Central", field.text.toString())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BMSearchFragment.SEARCH_TIMEOUT))
        waitForAnswer(list)

        // Clearing the field shows the searches made, the latest first.
        main.findViewById<View>(R.id.ivClose).performClick()
        waitFor("history") { "ÚLTIMAS BÚSQUEDAS" in texts(list) }
        assertEquals(listOf("ÚLTIMAS BÚSQUEDAS", "Estadio Central", "halcones"), texts(list))
    }

    @Test
    fun searchCardOfTheHomeOpensTheSearchWithTheHistory() {
        val main = openSearchTab()
        val field = main.findViewById<EditText>(R.id.etSearch)
        type(field, "luna")
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        main.findViewById<View>(R.id.menuEvents).performClick()
        waitFor("home") { main.findViewById<View>(R.id.cvSearch)?.isShown == true }

        main.findViewById<View>(R.id.cvSearch).performClick()
        val search = start<BMSearchActivity>(started(BMSearchActivity::class.java))
        val list = search.findViewById<RecyclerView>(R.id.rvSearch)
        waitFor("history") { "luna" in texts(list) }
        settled(list)

        type(search.findViewById(R.id.etSearch), "luna roja")
        assertTrue(texts(list).containsAll(listOf("Luna Roja", "Luna Roja en concierto")))
        // An artist of the results opens its page.
        tap(list, "Luna Roja")
        val page = start<BMSearchPathActivity>(started(BMSearchPathActivity::class.java))
        waitFor("artist page") { "Luna Roja en concierto" in texts(page.findViewById(R.id.rvTeamEvents)) }

        // The close button clears the text first, then leaves the search screen.
        search.findViewById<View>(R.id.ivClose).performClick()
        assertFalse(search.isFinishing)
        search.findViewById<View>(R.id.ivClose).performClick()
        assertTrue(search.isFinishing)
    }

    @Test
    fun historyKeepsOneEntryPerSearchAndForgetsDeletedOnes() {
        val main = openSearchTab()
        val field = main.findViewById<EditText>(R.id.etSearch)
        val list = main.findViewById<RecyclerView>(R.id.rvSearch)
        for (query in listOf("toros", "luna", "toros")) {
            type(field, query)
            field.onEditorAction(EditorInfo.IME_ACTION_DONE)
        }
        main.findViewById<View>(R.id.ivClose).performClick()
        waitFor("history") { "toros" in texts(list) }
        assertEquals(1, texts(list).count { it == "toros" })
        assertTrue("luna" in texts(list))

        itemWith(list, "toros").findViewById<View>(R.id.ivDelete).performClick()
        waitFor("deleted search") { "toros" !in texts(list) }
        assertEquals(listOf("ÚLTIMAS BÚSQUEDAS", "luna"), texts(list))
    }

    @Test
    fun expiredSecurityHeadersAreRenewedAndTheSearchStillAnswers() {
        val main = start<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        waitFor("home events") { "Halcones de Prilero" in texts(main.findViewById(R.id.container)) }
        backend.expireHeaders()

        main.findViewById<View>(R.id.menuSearch).performClick()
        waitFor("search tab with its history") { main.findViewById<View>(R.id.rvSearch)?.let { "ÚLTIMAS BÚSQUEDAS" in texts(it) } == true }
        type(main.findViewById(R.id.etSearch), "toros")
        assertTrue("Toros del Norte" in texts(main.findViewById(R.id.rvSearch)))
    }

    /** The launcher's app, then the Search tab as a user taps it. */
    private fun openSearchTab(): MainActivity {
        val main = start<MainActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        main.findViewById<View>(R.id.menuSearch).performClick()
        waitFor("search tab with its history") { main.findViewById<View>(R.id.rvSearch)?.let { "ÚLTIMAS BÚSQUEDAS" in texts(it) } == true }
        settled(main.findViewById(R.id.rvSearch))
        return main
    }

    /**
     * The history is loaded from Room more than once while the screen starts: wait until the list
     * has stopped changing, as a user does.
     */
    private fun settled(list: RecyclerView) {
        var shown = texts(list)
        var since = System.currentTimeMillis()
        waitFor("the list to settle") {
            val now = texts(list)
            if (now != shown) {
                shown = now
                since = System.currentTimeMillis()
            }
            System.currentTimeMillis() - since > 1000
        }
    }

    /** Types into a search field, lets its debounce run out and waits for the answer. */
    private fun type(field: EditText, text: String) {
        field.setText(text)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(BMSearchFragment.SEARCH_TIMEOUT))
        waitForAnswer(field.rootView.findViewById(R.id.rvSearch))
    }

    /**
     * The list, which the search cleared, holds its answer, not the history. (The progress can't
     * tell: an answer that comes back before search() shows the progress leaves it shown.)
     */
    private fun waitForAnswer(list: RecyclerView) {
        waitFor("search answer") { list.adapter!!.itemCount > 0 && "ÚLTIMAS BÚSQUEDAS" !in texts(list) }
    }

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
