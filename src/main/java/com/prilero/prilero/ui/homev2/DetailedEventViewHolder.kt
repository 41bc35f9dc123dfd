/*
 * Binds one BMEventV2 into a detailed list row. render wires the row click to the callback,
 * recolours text only in dark mode, then fills in the name, place, image, dates and badge.
 * Single-date events show a start and an end in two time fields. Multi-date events hide both
 * fields and show the llDates block instead. The badge comes from the event tags first, falls back
 * to BMHomeBadge, and is hidden when neither yields one.
 */
package com.prilero.prilero.ui.homev2

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.models.BMEventV2
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.prilero.prilero.R
import com.prilero.prilero.ui.homev2.utils.BMHomeBadge
import com.prilero.prilero.ui.homev2.utils.BadgeUtils

class DetailedEventViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val context: Context = view.context

    private val llTeam = view.findViewById<LinearLayoutCompat>(R.id.llTeam)
    private val tvEventName = view.findViewById<TextView>(R.id.tvEventName)
    private val tvEventPlace = view.findViewById<TextView>(R.id.tvEventPlace)
    private val tvEventTime = view.findViewById<TextView>(R.id.tvEventTime)
    private val ivEventImg = view.findViewById<ImageView>(R.id.ivEventImg)
    private val llDates = view.findViewById<LinearLayout>(R.id.llDates)
    private val mbBadge = view.findViewById<MaterialButton>(R.id.mbBadge)
    private val tvEventTime2 = view.findViewById<TextView>(R.id.tvEventTime2)

    fun render(
            event: BMEventV2,
            isDarkMode: Boolean,
            onItemSelected: (BMEventV2) -> Unit
    ) {
        // The listener captures this event, and each rebind replaces the previous listener, so a
        // recycled row reports the event it currently shows.
        llTeam.setOnClickListener { onItemSelected(event) }

        // Dark colours are applied before the content is filled in; when isDarkMode is false, no
        // colours are touched here.
        if (isDarkMode) applyDarkMode()
        applyGeneralInfoAndStyled(event)
    }

    private fun applyGeneralInfoAndStyled(event: BMEventV2) {
        // A null multiDateEvent counts as a single-date event.
        val hasMultipleDates = event.multiDateEvent ?: false

        tvEventName.text = event.name
        tvEventPlace.text = getPlace(event)

        Glide.with(context).load(event.image_mobile).into(ivEventImg)

        llDates.visibility = if (hasMultipleDates) View.VISIBLE else View.GONE

        tvEventTime.isVisible = !hasMultipleDates

        // A date of the form "start - end" is split across both time fields
        if (!hasMultipleDates) {
            // Example: "Fri - Sun" splits into two parts, so this field shows "Fri". A string with
            // no hyphen, or with two such as "a-b-c", fails the size check and is shown whole.
            val dateRange = event.date?.split("-") ?: emptyList()
            if (dateRange.size == 2) {
                tvEventTime.text = dateRange[0].trim()
            } else {
                tvEventTime.text = event.date ?: ""
            }
        }

        tvEventTime2.isVisible = !hasMultipleDates

        if (!hasMultipleDates) {
            // Repeats the same split and takes the second part. If the date does not split into
            // exactly two parts, both fields show the full string. A null date gives an empty
            // list, so the field gets empty text.
            val dateRange = event.date?.split("-") ?: emptyList()
            if (dateRange.size == 2) {
                tvEventTime2.text = dateRange[1].trim()
            } else {
                tvEventTime2.text = event.date ?: ""
            }
        }

        // The tag-derived badge wins, but only when its text is non-empty and its colour resource
        // is non-null.
        val badgeData = BadgeUtils.getBackgroundColorRes(event.tags)
        val (text, bgRes) = badgeData
        if (text.isNotEmpty() && bgRes != null) {
            mbBadge.visibility = View.VISIBLE
            mbBadge.text = text
            mbBadge.backgroundTintList = ContextCompat.getColorStateList(context, bgRes)
        } else {
            val badge = BMHomeBadge.getConfig(event)
            if (badge != null) {
                mbBadge.visibility = View.VISIBLE
                mbBadge.backgroundTintList =
                        ContextCompat.getColorStateList(context, badge.bgColor)
                mbBadge.text = badge.text
            } else {
                // Hidden explicitly because a recycled row may still show the badge of its
                // previous event.
                mbBadge.visibility = View.GONE
            }
        }
    }

    private fun applyDarkMode() {
        tvEventName.setTextColor(context.resources.getColor(R.color.gray_200))

        tvEventPlace.setTextColor(context.resources.getColor(R.color.gray_400))

        tvEventTime.setTextColor(context.resources.getColor(R.color.bm_colorAccent))
        tvEventTime2.setTextColor(context.resources.getColor(R.color.gray_400))
    }

    private fun getPlace(event: BMEventV2): String {
        // Produces "state, city", the reverse of the festival card's order.
        return "${event.state}, ${event.city}"
    }
}
