/*
 * Fills one event card: an optional image through Glide, header text chosen by event type, the
 * venue line, an optional message, a footer with the first badge, and a click handler that passes
 * the event back. Dates are read from utc_date as UTC ISO text and reformatted with Spanish
 * (Mexico) formatting; if parsing fails, the text is empty.
 */
package com.prilero.prilero.ui.search.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.models.BMTeamEvents
import com.bumptech.glide.Glide
import com.prilero.prilero.databinding.ItemBmTeamEventsAdapterBinding
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

class BMTeamEventsViewHolder(
    view: View,
    val onEventClick: (BMTeamEvents) -> Unit
) :
    RecyclerView.ViewHolder(view) {

    private val binding = ItemBmTeamEventsAdapterBinding.bind(view)
    fun bind(event: BMTeamEvents) {
        binding.apply {
            // The image is hidden first so a recycled card does not keep the last event's picture
            // when this event has none.
            ivEventImage.visibility = View.GONE
            // Check if the event has an image
            // If it has an image, load it into ivEventImage
            event.image?.let {
                ivEventImage.visibility = View.VISIBLE
                Glide.with(ivEventImage.context)
                    .load(it)
                    .into(ivEventImage)
            }
            // The type is compared without regard to case. These two types show the name and a
            // credit count; every other type shows the date and time.
            if ((event.type?.lowercase() == "abonos") || (event.type?.lowercase() == "paquetes")) {
                val credits = "Incluye ${event.credits} eventos"
                tvTitleHeader.text = event.name
                tvSubtitleHeader.text = credits
                tvSubtitle.text = event.venue
            } else {
                // The raw date string is used only when utc_date is null; if utc_date fails to
                // parse, the text stays empty and does not fall back.
                tvTitleHeader.text =
                    event.utc_date?.let { toDayMonthYear(it) } ?: event.date ?: ""
                tvSubtitleHeader.text =
                    event.utc_date?.let { getDayAnd24HoursFormat(it) } ?: event.date ?: ""
                tvSubtitle.text = event.name
            }
            tvVenueAddress.text = "${event.venue}, ${event.city}, ${event.state}."
            tvMessage.text = event.message ?: ""
            tvMessage.visibility = if (tvMessage.text.isNotEmpty()) View.VISIBLE else View.GONE

            // Only the first badge is shown. With no badge the footer turns INVISIBLE, so it keeps
            // its space, while the button is GONE.
            val badge = if (event.badges.isNotEmpty()) event.badges[0] else ""
            clBottomWrapper.visibility = if (!badge.isNullOrEmpty()) View.VISIBLE else View.INVISIBLE
            btnBadge.visibility = if (!badge.isNullOrEmpty()) View.VISIBLE else View.GONE
            btnBadge.text = badge

            cvEventCardWrapper.setOnClickListener {
                onEventClick.invoke(event)
            }
        }
    }

    private fun toDayMonthYear(utcDate: String): String {
        // The input must match the pattern exactly, including milliseconds and a literal Z. Only
        // the parser is set to UTC, so the printed day uses the device time zone and can differ
        // from the UTC day.
        val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        utcFormat.timeZone = TimeZone.getTimeZone("UTC")
        val dayFormat = SimpleDateFormat("dd MMMM yyyy", Locale("es", "MX"))
        return try {
            val date: Date = utcFormat.parse(utcDate)
            dayFormat.format(date) ?: ""
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    private fun getDayAnd24HoursFormat(utcDate: String): String {
        val utcFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.getDefault())
        utcFormat.timeZone = TimeZone.getTimeZone("UTC")
        val dayFormat = SimpleDateFormat("E", Locale("es", "MX"))
        val hourFormat = SimpleDateFormat("HH:mm", Locale("es", "MX"))
        return try {
            val date: Date = utcFormat.parse(utcDate)
            // Gives the short weekday name, the 24-hour time and then the word horas, joined by
            // spaces.
            dayFormat.format(date) + " " + hourFormat.format(date) + " horas"
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
