/*
 * Binds one event into a large festival card. render applies dark-mode colours when asked, makes
 * the whole card report the event on tap, and fills in the name, place, desktop image, see-dates
 * marker and badge. It then sets the card background last. The badge is chosen the same way as in
 * the detailed row: tags first, then BMHomeBadge, otherwise hidden.
 */
package com.prilero.prilero.ui.homev2

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.models.BMEventV2
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.prilero.prilero.R
import com.prilero.prilero.ui.homev2.utils.BMHomeBadge
import com.prilero.prilero.ui.homev2.utils.BadgeUtils

class LargeEventsFestivalViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val context: Context = view.context

    private val cvEvent = view.findViewById<CardView>(R.id.cvEvent)
    private val tvEventName = view.findViewById<TextView>(R.id.tvEventName)
    private val tvEventPlace = view.findViewById<TextView>(R.id.tvEventPlace)
    private val tvEventTime = view.findViewById<TextView>(R.id.tvEventTime)
    private val ivEventImg = view.findViewById<ImageView>(R.id.ivEventImg)
    private val llSeeDates = view.findViewById<LinearLayout>(R.id.llSeeDates)
    private val mbBadge = view.findViewById<MaterialButton>(R.id.mbBadge)

    fun render(
            event: BMEventV2,
            isDarkMode: Boolean,
            onItemSelected: (BMEventV2) -> Unit
    ) {
        if (isDarkMode) applyDarkMode()

        // Captures this event, and rebinding replaces the listener, so a recycled card reports its
        // current event.
        cvEvent.setOnClickListener { onItemSelected(event) }

        applyGeneralInfoAndStyles(event)

        // Set last, after any dark-mode colour, so the card ends with bg_trans in both modes.
        cvEvent.setCardBackgroundColor(context.resources.getColor(R.color.bg_trans))
    }

    private fun applyDarkMode() {
        cvEvent.setCardBackgroundColor(context.resources.getColor(R.color.bg_populars))

        tvEventName.setTextColor(context.resources.getColor(R.color.gray_200))

        tvEventPlace.setTextColor(context.resources.getColor(R.color.gray_400))

        tvEventTime.setTextColor(context.resources.getColor(R.color.gray_400))
    }

    private fun applyGeneralInfoAndStyles(event: BMEventV2) {
        // A null multiDateEvent counts as false, which hides llSeeDates.
        val hasMultipleDates = event.multiDateEvent ?: false

        tvEventName.text = event.name
        tvEventPlace.text = getPlace(event)

        // Loads image_desktop, whereas the detailed row loads image_mobile.
        Glide.with(context).load(event.image_desktop).into(ivEventImg)

        llSeeDates.visibility = if (hasMultipleDates) View.VISIBLE else View.GONE

        val badgeData = BadgeUtils.getBackgroundColorRes(event.tags)
        val (text, bgRes) = badgeData
        // The tag badge needs both non-empty text and a non-null colour resource; otherwise the
        // BMHomeBadge config decides.
        if (!text.isNullOrEmpty() && bgRes != null) {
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
                // Hidden explicitly so a recycled card drops the badge of a previous event.
                mbBadge.visibility = View.GONE
            }
        }
    }

    private fun getPlace(event: BMEventV2): String {
        // Produces "city, state", the reverse of the detailed row's order.
        return "${event.city}, ${event.state}"
    }
}
