/*
 * Binds one event into a large card for a sports list. render wires the click callback, recolours
 * the text for dark mode when asked, then fills in the name, "city, state", image, date line and
 * badge. Multi-date events hide the date line and show the see-dates row instead. Single-date
 * events show a date range whose start half is tinted. The badge comes from the event's tags
 * first, falls back to a per-event configuration, and is otherwise hidden, so each optional view
 * gets its visibility set on every bind.
 */
package com.prilero.prilero.ui.homev2

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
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

class LargeEventsSportViewHolder (view : View) : RecyclerView.ViewHolder(view) {
    private val context: Context = view.context

    private val cvEvent: CardView = view.findViewById(R.id.cvEvent)
    private val tvEventName: TextView = view.findViewById(R.id.tvEventName)
    private val tvEventPlace: TextView = view.findViewById(R.id.tvEventPlace)
    private val tvEventTime: TextView = view.findViewById(R.id.tvEventTime)
    private val ivEventImg: ImageView = view.findViewById(R.id.ivEventImg)
    private val llSeeDates: LinearLayout = view.findViewById(R.id.llSeeDates)

    private val mbBadge: MaterialButton = view.findViewById(R.id.mbBadge)

    fun render(event: BMEventV2, isDarkMode: Boolean, onItemSelected: (BMEventV2) -> Unit) {
        if (isDarkMode) applyDarkMode()
        cvEvent.setOnClickListener {
            onItemSelected(event)
        }
        applyGeneralInfoAndStyles(event)
        // This runs after applyDarkMode, so the card always ends with bg_trans; in the end dark
        // mode only changes the text colours.
        cvEvent.setCardBackgroundColor(context.resources.getColor(R.color.bg_trans))
    }

    private fun applyDarkMode() {
        cvEvent.setCardBackgroundColor(context.resources.getColor(R.color.bg_populars))
        tvEventName.setTextColor(context.resources.getColor(R.color.gray_200))
        tvEventPlace.setTextColor(context.resources.getColor(R.color.gray_400))
        // This colour shows only on the end half of the date range, because the start half carries
        // its own span colour.
        tvEventTime.setTextColor(context.resources.getColor(R.color.bm_colorAccent))
    }

    private fun applyGeneralInfoAndStyles(event: BMEventV2) {
        // A null flag counts as a single-date event.
        val isMultiDateEvent = event.multiDateEvent ?: false
        tvEventName.text = event.name
        tvEventPlace.text = getPlace(event)
        Glide.with(context)
            .load(event.image_desktop)
            .into(ivEventImg)
        llSeeDates.visibility = if (isMultiDateEvent) View.VISIBLE else View.GONE

        // A date "A - B" splits into ["A", "B"]. A null date, a date with no separator, or one
        // with several separators gives a size other than 2, and the time line is hidden.
        val parts = event.date?.split(" - ")
        if (!isMultiDateEvent && parts != null && parts.size == 2) {
            val startTimeText = parts[0]
            val endTimeText = parts[1]

            // Only the start text gets bm_colorAccent_200; the exclusive flags keep text added at
            // either edge from taking that colour.
            val formattedStartTime = SpannableString(startTimeText).apply {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, R.color.bm_colorAccent_200)),
                    0,
                    startTimeText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            // Rebuilds "A - B" with the tinted start and a plain end, so the end keeps the
            // TextView's own text colour.
            val formattedEndTime = SpannableStringBuilder().apply {
                append(formattedStartTime)
                append(" - ")
                append(endTimeText)
            }

            tvEventTime.text = formattedEndTime
            tvEventTime.visibility = View.VISIBLE
        } else {
            tvEventTime.visibility = View.GONE
        }

        // A tag badge is used only when it has both text and a colour; otherwise BMHomeBadge is
        // asked, and with no config the badge is hidden.
        val (badgeText, badgeColorRes) = BadgeUtils.getBackgroundColorRes(event.tags)
        when {
            badgeText.isNotEmpty() && badgeColorRes != null -> {
                mbBadge.visibility = View.VISIBLE
                mbBadge.text = badgeText
                mbBadge.backgroundTintList = ContextCompat.getColorStateList(context, badgeColorRes)
            }
            else -> {
                val homeBadge = BMHomeBadge.getConfig(event)
                if (homeBadge != null) {
                    mbBadge.visibility = View.VISIBLE
                    mbBadge.backgroundTintList = ContextCompat.getColorStateList(context, homeBadge.bgColor)
                    mbBadge.text = homeBadge.text
                } else {
                    mbBadge.visibility = View.GONE
                }
            }
        }

    }

    private fun getPlace(event: BMEventV2): String{
        return "${event.city}, ${event.state}"
    }
}
