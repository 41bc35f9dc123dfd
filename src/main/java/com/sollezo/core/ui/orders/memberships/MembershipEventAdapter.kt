/*
 * Lists a membership order's events in a RecyclerView, with each row showing the event name, a UTC
 * date and an empty-tickets marker. Each holder attaches one click listener that reads the event
 * at its current position and forwards it to the callback only if that event has tickets.
 */
package com.sollezo.core.ui.orders.memberships

import android.animation.ObjectAnimator
import android.animation.StateListAnimator
import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.databinding.ItemMembershipEventsBinding
import com.sollezo.core.models.UserEvents
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class MembershipEventAdapter(
    private val events: List<UserEvents>,
    private val onEventClicked: ((UserEvents) -> Unit)
) : RecyclerView.Adapter<MembershipEventAdapter.EventHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventHolder {
        val binding = ItemMembershipEventsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return EventHolder(binding)
    }

    override fun onBindViewHolder(holder: EventHolder, position: Int) {
        holder.bind(events[position])
    }

    override fun getItemCount() = events.size

    inner class EventHolder(private val binding: ItemMembershipEventsBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The listener is set once per holder rather than in bind, so it looks up the event by
         * adapterPosition when tapped instead of capturing a bound item.
         */
        init {
            binding.root.setOnClickListener {
                if (!isTicketsEventEmpty(events[adapterPosition])) {
                    onEventClicked(events[adapterPosition])
                }
            }
        }

        fun bind(event: UserEvents) {
            val context = binding.root.context

            binding.emptyTickets.isVisible = isTicketsEventEmpty(event)
            // A transparent ripple plus a state animator on the empty state set, which matches
            // every state, keeps the marker at elevation 0 so it shows no press feedback.
            binding.emptyTickets.rippleColor = ColorStateList.valueOf(Color.TRANSPARENT)
            val stateListAnimator = StateListAnimator()
            stateListAnimator.addState(
                IntArray(0),
                ObjectAnimator.ofFloat(binding.emptyTickets, "elevation", 0f)
            )
            binding.emptyTickets.stateListAnimator = stateListAnimator


            // The check compares by equality, so any event equal to the first also gets the
            // 80-pixel top gap. events cannot be empty here, because rows are only bound when
            // getItemCount is above zero.
            if (events.first() == event) {
                binding.contrainevent.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(0, 80, 0, 0)
                }
            } else {
                binding.contrainevent.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                    setMargins(0, 0, 0, 0)
                }
            }

            binding.apply {
                tvEventName.text = event.name ?: ""
                // The text is empty when dateString is null or empty; otherwise the date field is
                // treated as seconds. For example, date 0 becomes 0 ms and, with an English
                // locale, "Thu, 1 Jan 1970 - 00:00 hrs".
                tvEventDate.text = if (event.dateString.isNullOrEmpty()) ""
                else SimpleDateFormat("E, d MMM yyyy '-' HH:mm 'hrs'", Locale.getDefault()).apply { timeZone = TimeZone.getTimeZone("UTC") }
                    .format(Calendar.getInstance().apply { timeInMillis = event.date * 1000L }.time)
            }
        }

        private fun isTicketsEventEmpty(event: UserEvents): Boolean = event.tickets.isEmpty()
    }
}
