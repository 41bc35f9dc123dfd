/*
 * Binds one team row of a RecyclerView list. The row's views are looked up once when the holder is
 * created, and render fills them for whichever team the row is bound to. Render routes the row
 * click to the caller's callback, loads the team image with Glide and sets the name. It also
 * colors the first run of digits in the events label with the accent color.
 */
package com.prilero.prilero.ui.homev2

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.models.BMTeam
import com.bumptech.glide.Glide
import com.prilero.prilero.R
import java.util.regex.Pattern

class SportTeamsViewHolder(
    view: View,
) : RecyclerView.ViewHolder(view) {
    private val context: Context = view.context
    private val llTeam: LinearLayoutCompat = view.findViewById(R.id.llTeam)
    private val tvTeamName: TextView = view.findViewById(R.id.tvTeamName)
    private val ivTeamImg: ImageView = view.findViewById(R.id.ivTeamImg)
    private val tvTeamEventsQty: TextView = view.findViewById(R.id.tvTeamEventsQty)

    fun render(
        team: BMTeam,
        isDarkMode: Boolean,
        onItemSelected: (team: BMTeam) -> Unit,
    ) {
        if (isDarkMode) {
            applyDarkMode()
        }

        // Each bind replaces the previous listener, so a recycled row reports the team it shows
        // now, not the one it showed before.
        llTeam.setOnClickListener {
            onItemSelected(team)
        }

        Glide.with(context)
            .load(team.image_mobile)
            .into(ivTeamImg)
        tvTeamName.text = team.name

        // Highlight the numeric part of the events count
        val eventsQty = getEventsQty(team)
        // With events = 12 the label starts "12 ", so find() matches "12", start is 0 and end is
        // 2, and only those two characters get the accent color; the label text is assigned only
        // when a digit run is found.
        val pattern = Pattern.compile("\\d+")
        val matcher = pattern.matcher(eventsQty)
        if (matcher.find()) {
            val match = matcher.group()
            val span = SpannableString(eventsQty)
            val start = eventsQty.indexOf(match)
            val end = start + match.length
            span.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(
                        context,
                        R.color.bm_colorAccent_200
                    )
                ), start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            tvTeamEventsQty.text = span
        }
    }

    private fun getEventsQty(team: BMTeam): String {
        return "${team.events} ${context.getString(R.string.events)}"
    }

    private fun applyDarkMode() {
    }
}
