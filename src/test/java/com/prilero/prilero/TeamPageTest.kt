/*
 * Opens a team page and an artist page from the home screen and checks what each shows. A home tap
 * starts LoadingSearchActivity; that screen is started, and then the BMSearchPathActivity it
 * launched. The team page is built through a Robolectric controller so it can be recreated while
 * the filters sheet is open, and the chosen filter must survive that. The helpers tap and find
 * work from the text a user sees: find returns the first visible TextView with exactly that text,
 * and tap climbs from it to the nearest ancestor with a click listener.
 */
package com.prilero.prilero

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import com.prilero.prilero.ui.main.MainActivity
import com.prilero.prilero.ui.search.BMSearchPathActivity
import com.prilero.prilero.ui.search.FiltersBottomSheetDialog
import com.prilero.prilero.ui.search.LoadingSearchActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** A team or artist page, with its events, filters sheet, about and FAQ. */
class TeamPageTest : AppTest() {

    @Test
    fun teamPageShowsItsEventsAboutFaqAndFilters() {
        // Fixes the device's time zone, so event times appear as the " 19:00 horas" checked below.
        deviceZone("America/Mexico_City")
        val main = startMain()
        waitFor("home teams") { "Halcones de Prilero" in texts(main.findViewById(R.id.llSoccerWrapper)) }
        tap(main.findViewById(R.id.llSoccerWrapper), "Halcones de Prilero")
        start<LoadingSearchActivity>(started(LoadingSearchActivity::class.java))
        // Kept as a controller, not started through start, so recreate can turn the page later.
        val page = Robolectric.buildActivity(BMSearchPathActivity::class.java, started(BMSearchPathActivity::class.java)).setup()
        val team = page.get()
        val events = team.findViewById<View>(R.id.rvTeamEvents)
        waitFor("team events") { "Halcones vs Águilas" in texts(events) }

        assertEquals("Halcones de Prilero", team.findViewById<TextView>(R.id.tvTeamName).text.toString())
        // Its five social links, each with a mark of its own colour.
        val links = listOf(R.id.fb_icon, R.id.ig_icon, R.id.tw_icon, R.id.web_icon, R.id.tt_icon)
        // Turning the five colours into a set keeps only distinct values, so a size of 5 means no
        // two links share a colour.
        assertEquals(5, links.map { colour(team.findViewById(it)) }.toSet().size)
        assertTrue(texts(events).containsAll(listOf("Deportes", "Halcones vs Toros", "Abonos", "Abono Halcones 2026", "Incluye 2 eventos")))
        // Each match at the device's clock time.
        assertTrue(texts(events).toString(), texts(events).any { it.endsWith(" 19:00 horas") })
        assertTrue(team.findViewById<View>(R.id.llVenueContainer).isShown)
        assertEquals(
            listOf("Los Halcones de Prilero juegan de local en el Estadio Central desde 1985.\n\nTres veces campeones de la Liga Nacional."),
            texts(team.findViewById(R.id.rvTeamAndEvents))
        )

        // FAQ: a question opens its answer.
        val faq = team.findViewById<View>(R.id.rvTeamFaq)
        assertEquals("2", team.findViewById<TextView>(R.id.tvFaqsCount).text.toString())
        // The answer is not shown until its question is tapped.
        assertFalse("Dos horas antes del partido." in texts(faq))
        tap(faq, "¿A qué hora abren las puertas?")
        waitFor("FAQ answer") { "Dos horas antes del partido." in texts(faq) }

        // Filters: only the season passes, still chosen when the phone is turned with the sheet open.
        team.findViewById<View>(R.id.btnFilters).performClick()
        waitFor("filters sheet") { filters(team)?.view?.isShown == true }
        assertTrue(texts(filters(team)!!.requireView()).containsAll(listOf("Categorías", "Deportes", "Abonos", "Recintos")))
        (find(filters(team)!!.requireView(), "Abonos") as CheckBox).performClick()
        // Recreates the page with the sheet still open; the sheet is looked up again on the new
        // activity, because the old one's fragments are gone.
        val turned = page.recreate().get()
        waitFor("filters sheet again") { filters(turned)?.view?.isShown == true }
        val sheet = filters(turned)!!.requireView()
        // The sheet's header now names the chosen category next to "Categorías".
        assertTrue(texts(sheet).containsAll(listOf("Halcones de Prilero", "Categorías Abonos", "Deportes", "Abonos", "Recintos")))
        assertTrue((find(sheet, "Abonos") as CheckBox).isChecked)
        sheet.findViewById<View>(R.id.btnApply).performClick()
        val shown = turned.findViewById<View>(R.id.rvTeamEvents)
        // The condition waits until the season pass shows and the match is gone, since the list
        // updates after apply.
        waitFor("filtered events") { "Abono Halcones 2026" in texts(shown) && "Halcones vs Toros" !in texts(shown) }
        // With only passes chosen, the sports section's heading goes as well.
        assertFalse("Deportes" in texts(shown))
    }

    @Test
    fun artistPageOfAToursEventHasNoVenue() {
        val main = startMain()
        val tours = main.findViewById<View>(R.id.rvTours)
        waitFor("tours") { "Luna Roja en concierto" in texts(tours) }
        tap(tours, "Luna Roja en concierto")
        val loading = started(LoadingSearchActivity::class.java)
        // The home tour row marks its search as an artist's through this extra, which defaults to
        // false here.
        assertTrue(loading.getBooleanExtra("IS_ARTIST", false))
        start<LoadingSearchActivity>(loading)
        // The artist has no page configuration: the page opens with the artist's events alone.
        val artist = start<BMSearchPathActivity>(started(BMSearchPathActivity::class.java))
        waitFor("artist events") { "Luna Roja en concierto" in texts(artist.findViewById(R.id.rvTeamEvents)) }
        assertEquals("Luna Roja", artist.findViewById<TextView>(R.id.tvTeamName).text.toString())
        assertFalse(artist.findViewById<View>(R.id.llVenueContainer).isShown)
        assertFalse(artist.findViewById<View>(R.id.btnFilters).isShown)
    }

    private fun startMain(): MainActivity = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /**
     * The cast allows null, so while the sheet is not added this returns null and the waitFor
     * conditions simply keep waiting.
     */
    private fun filters(team: BMSearchPathActivity) =
        team.supportFragmentManager.findFragmentByTag(FiltersBottomSheetDialog.TAG) as FiltersBottomSheetDialog?

    /** Taps the shown text as a user would: the nearest clickable view holding it. */
    private fun tap(root: View, text: String) {
        // fail throws, so the return is never reached; it only makes the expression's type fit the
        // declaration.
        var view: View? = find(root, text) ?: return fail("no \"$text\" shown")
        // Walks up from the text's own view to the first ancestor with a click listener, such as a
        // row whose root handles taps; if none exists, view ends null and the !! below fails.
        while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
        assertTrue(view!!.isShown && view.isEnabled)
        view.performClick()
        waitFor("tap on $text") { true }
    }

    /**
     * Searches depth-first in child order and returns the first match; any view that is not
     * VISIBLE, and all its children, is skipped, and the text must match in full.
     */
    private fun find(root: View, text: String): View? = when {
        root.visibility != View.VISIBLE -> null
        root is TextView && root.text.toString() == text -> root
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), text) }
        else -> null
    }
}
