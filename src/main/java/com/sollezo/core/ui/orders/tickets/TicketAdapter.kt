/*
 * Fills a RecyclerView with a user's purchase orders for one tab. setItems splits the orders by
 * whether any of their events still accepts sales, keeps only the group that matches tabPosition,
 * and puts a header string ahead of it in one mixed list. getItemViewType tells headers from
 * orders by each item's runtime type, so onCreateViewHolder and onBindViewHolder pick the matching
 * holder. Order cards show the event date in Mexico City time, and taps on the card or on its menu
 * icon go to the callbacks given to the constructor. The list starts empty, so nothing shows until
 * setItems runs.
 */
package com.sollezo.core.ui.orders.tickets

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView

import com.sollezo.core.R
import com.sollezo.core.databinding.BmItemTicketPurchaseBinding
import com.sollezo.core.extensions.dp_i
import com.sollezo.core.extensions.setPaddingBottom
import com.sollezo.core.extensions.setPaddingHorizontal
import com.sollezo.core.extensions.setPaddingTop
import com.sollezo.core.models.UserOrders
import com.sollezo.core.utils.DialogListener
import com.bumptech.glide.Glide

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * tabPosition 0 shows upcoming orders and 1 shows past ones. Any other value leaves the list
 * empty.
 */
class TicketAdapter(
    private val onPurchaseClicked: (UserOrders) -> Unit,
    private val tabPosition: Int,
    private val dialogListener: DialogListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * Only VIEW_TYPE_TICKET is checked by name in onCreateViewHolder. Every other view type
         * builds a section header.
         */
        private const val VIEW_TYPE_TICKET = 1
        private const val VIEW_TYPE_SECTION = 2
    }

    /**
     * Holds either nothing, or one header String at index 0 followed by UserOrders.
     */
    private val items = mutableListOf<Any>()
    private var contextg: Context? = null


    /**
     * currentTime is in seconds, the same unit as endSaleDate. An order with two events, one that
     * ended an hour ago and one that ends tomorrow, counts as upcoming, because a single event
     * still on sale is enough. An order with an empty events list is judged by its single event
     * field instead.
     */
    fun setItems(context: Context, userOrders: List<UserOrders>) {
        items.clear()
        val currentTime = System.currentTimeMillis() / 1000

        val nextEvents = userOrders.filter {
            if (it.events.isNotEmpty()) {
                it.events.any { event ->
                    event.endSaleDate >= currentTime
                }
            } else {
                it.event.endSaleDate >= currentTime
            }
        }.sortedByDescending { it.createdAt }

        // Subtraction removes every order equal to one in nextEvents, so each input order falls
        // into exactly one of the two groups.
        val pastEvents = (userOrders - nextEvents).sortedByDescending { it.createdAt }
        contextg = context
        // A header is added only when its group has orders, so an empty tab yields zero rows
        // rather than a lone header.
        when (tabPosition) {
            0 -> {
                if (nextEvents.isNotEmpty()) {
                    items.add(context.getString(R.string.next_events))
                    items.addAll(nextEvents)
                }
            }

            1 -> {
                if (pastEvents.isNotEmpty()) {
                    items.add(context.getString(R.string.past_events))
                    items.addAll(pastEvents)
                }
            }

        }
        // The whole list is rebuilt, so the entire data set is refreshed at once.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        // Header strings are the only non-UserOrders items, so they map to the section type.
        return when (items[position]) {
            is UserOrders -> VIEW_TYPE_TICKET
            else -> VIEW_TYPE_SECTION  // Section header
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_TICKET -> {
                val binding = BmItemTicketPurchaseBinding.inflate(
                    LayoutInflater.from(parent.context), parent, false
                )
                TicketPurchaseHolder(binding)
            }

            else -> {
                // The header row is built in code, with its font and padding set here.
                val textView = TextView(parent.context).apply {
                    layoutParams = ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    typeface = ResourcesCompat.getFont(context, R.font.proximanova_semibold)
                    textSize = 16f
                    setBackgroundColor(Color.TRANSPARENT)
                    setTextColor(Color.BLACK)
                    setPaddingTop(dp_i(16f))
                    setPaddingBottom(dp_i(-36f))
                    setPaddingHorizontal(dp_i(20f))
                }
                SectionHolder(textView)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]

        holder.let { viewHolder ->
            when (viewHolder) {
                is TicketPurchaseHolder -> {
                    // The casts rely on getItemViewType having chosen the holder type from this
                    // same item.
                    viewHolder.bind(item as UserOrders)
                }
                is SectionHolder -> viewHolder.bind(viewHolder.itemView.context, item as String)
            }
        }
    }

    override fun getItemCount(): Int = items.size

    private class SectionHolder(private val tvSection: TextView) :
        RecyclerView.ViewHolder(tvSection) {
        fun bind(context: Context, section: String) {
            // Compares against the same string resource that setItems inserts. Any other header
            // string gets the past-purchases text.
            if (section == context.getString(R.string.next_events)) {
                tvSection.text =
                    Html.fromHtml("<html><p><b>Compras activas</b><br><font color=\"#8792A4\"><small>Administra tus compras de próximos eventos y \nrealiza pagos pendientes.</small></font></p></html>")
            } else {
                tvSection.text =
                    Html.fromHtml("<html><p><b>Compras pasadas</b><br><font color=\"#8792A4\"><small>Historial de compras para eventos que ya pasaron.</small></font></p></html>")
            }


        }
    }


    private inner class TicketPurchaseHolder(private val binding: BmItemTicketPurchaseBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Listeners are set once per holder. They read items at adapterPosition when the click
            // happens, so after recycling they act on whichever order is bound at that moment.
            binding.ivMoreVertical.setOnClickListener {
                dialogListener.showPopUp(
                    binding.root,
                    items[adapterPosition] as UserOrders
                )
            }
            binding.root.setOnClickListener {
                onPurchaseClicked(items[adapterPosition] as UserOrders)
            }
        }

        fun bind(order: UserOrders) {
            val currentTime = System.currentTimeMillis() / 1000
            val itView = binding
            // Reset first because holders are reused. For events still on sale, each ticket
            // overwrites the visibility in turn, so the last ticket visited decides it.
            itView.clTransfer.visibility = View.GONE
            if (order.events.isNotEmpty()) {
                for (event in order.events) {
                    if (event.endSaleDate >= currentTime) {
                        for(ticket in event.tickets){
                            itView.clTransfer.visibility = if (ticket.transferFrom.isNullOrEmpty()) {
                                View.GONE
                            } else {
                                View.VISIBLE
                            }
                        }
                    }
                }
            } else {
                order.event.endSaleDate
            }
            itView.tvEventName.text = order.event.name
            Glide.with(itView.root).load(
                if (order.event.imgMobile.isNullOrEmpty()) {
                    "${order.event.image}"
                } else {
                    "${order.event.imgMobile}"
                }
            ).centerCrop().into(binding.ivEvent)

            itView.tvSite.text = order.event.venue?.name ?: itView.root.context.getString(
                R.string.no_location
            )
            itView.tvPurchaseCode.text = "${order.id}"
            // Gives seconds in UTC, or null when dateString is null.
            val eventDate = convertZoneTimeToUtcUnix(order.event.dateString)
            // dateless 2 shows the empty-date label and 0 shows the date block. Any other value
            // hides both.
            itView.tvEmptyDate.visibility = if (order.event.dateless == 2) View.VISIBLE else View.GONE
            itView.dateContent.visibility = if (order.event.dateless == 0) View.VISIBLE else View.GONE

            if (itView.dateContent.visibility == View.VISIBLE) {
                // The date fields are filled only when parsing produced a value. Otherwise they
                // keep whatever text they had before.
                if (eventDate != null) {
                    itView.tvDate1.text = getMontFromUnix(eventDate.toLong())
                    itView.tvDateNumber.text = getDayFromUnix(eventDate.toLong())
                    itView.tvDate2.text = getDayOfTheWeekFromUnix(eventDate.toLong())
                    itView.tvDateHour.text = getTimeIn12HourFormat(eventDate.toLong())
                }
            }


            // These extras are reset to hidden on every bind, so a recycled card shows none of
            // them.
            itView.viewLineSecond.visibility = View.INVISIBLE
            itView.viewDotYellow.visibility = View.GONE
            itView.ivLink.visibility = View.GONE
            itView.tvNeededFanID.visibility = View.GONE
            itView.clUnlockTickets.visibility = View.GONE


            // Single-type orders count the tickets of the first event. Both 0 and 2 or more use
            // the plural resource, and only exactly 1 uses the singular. Other types count seats
            // instead, and there 0 shows "Asiento", because the plural form is chosen only above
            // 1.
            if (order.event.type == "single") {
                val totalSize = order.events[0].tickets.size

                val ticketTextResId = when {
                    totalSize == 0 || totalSize > 1 -> R.string.tickets
                    else -> R.string.ticket
                }
                itView.tvTotalTickets.text = "$totalSize"
                itView.tvTickets2.text = itView.root.context.getString(ticketTextResId)
            } else {
                val totalSize = order.seats.size
                itView.tvTotalTickets.text = "$totalSize"
                itView.tvTickets2.text =
                    if (totalSize > 1) "Asientos" else "Asiento"
            }

        }

        /**
         * Each formatter turns seconds into milliseconds for Date, then formats with an es-MX
         * locale by default in the Mexico City zone. All four fields of a card therefore agree on
         * the day.
         */
        private fun getMontFromUnix(unixDate: Long, language: String = "es", country: String = "MX"): String {
            val date = Date(unixDate * 1000L)
            // Pinned to Mexico City, the same zone as the hour
            // format.
            val sdf = SimpleDateFormat("MMM", Locale(language, country))
            sdf.timeZone = TimeZone.getTimeZone("America/Mexico_City")
            return sdf.format(date)
        }

        fun getDayFromUnix(fechaUnix: Long, language: String = "es", country: String = "MX"): String {
            val fecha = Date(fechaUnix * 1000L)
            val formato = SimpleDateFormat("dd", Locale(language, country))
            formato.timeZone = TimeZone.getTimeZone("America/Mexico_City")
            return formato.format(fecha)
        }

        fun getDayOfTheWeekFromUnix(
            fechaUnix: Long,
            language: String = "es",
            country: String = "MX"
        ): String {
            val fecha = Date(fechaUnix * 1000L)
            // "E" gives the short weekday name in the chosen locale.
            val formato = SimpleDateFormat("E", Locale(language, country))
            formato.timeZone = TimeZone.getTimeZone("America/Mexico_City")
            return formato.format(fecha)
        }

        fun getTimeIn12HourFormat(
            fechaUnix: Long,
            language: String = "es",
            country: String = "MX"
        ): String {
            val date = Date(fechaUnix * 1000)
            // "hh" is the 12-hour clock, and "a" adds the locale's AM/PM marker.
            val sdf = SimpleDateFormat("hh:mm a", Locale(language, country))
            sdf.timeZone = java.util.TimeZone.getTimeZone("America/Mexico_City")
            return sdf.format(date)
        }

        /**
         * Converts a Zone DateTime to unix time. THERE IS NO VALIDATION FOR THE FORMAT
         */
        fun convertZoneTimeToUtcUnix(dateTime: String?, zoneID: String = "America/Mexico_City"): Long? {
            // The text must follow the day-month-year hour:minute pattern and is read as
            // wall-clock time in zoneID. Text that does not match makes parse throw a
            // ParseException. The Calendar round trip keeps the same instant, and dividing by 1000
            // turns its milliseconds into the seconds that the formatters above expect.
            if (dateTime != null) {
                val sdf = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.US).apply {
                    timeZone = TimeZone.getTimeZone(zoneID)
                }
                val date = sdf.parse(dateTime)
                val cal = Calendar.getInstance().apply { time = date }
                return cal.timeInMillis / 1000
            }
            return null
        }
    }

}
