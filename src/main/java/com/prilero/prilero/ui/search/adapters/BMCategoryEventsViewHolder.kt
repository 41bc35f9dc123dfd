/*
 * Binds one category row: a header with the category name and event count, and a nested list of
 * that category's events shown through BMTeamEventsAdapter. When given null, it shows a fixed
 * placeholder instead, with no dropdown and an empty-events message. Tapping the header flips the
 * arrow and shows or hides the nested list with an animated transition.
 */
package com.prilero.prilero.ui.search.adapters

import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.models.BMTeamEvents
import com.prilero.prilero.databinding.ItemBmTeamCategoryEventsAdapterBinding
import com.prilero.prilero.model.TeamTagCategory

class BMCategoryEventsViewHolder(view: View, private val onEventClick: (BMTeamEvents) -> Unit) :
    RecyclerView.ViewHolder(view) {

    private val binding = ItemBmTeamCategoryEventsAdapterBinding.bind(view)

    fun bind(category: TeamTagCategory?) {
        if (category != null) {
            binding.apply {
                tvCategoryName.text = category.name
                tvEventsCount.text = category.events.size.toString()
                tvEmptyEvents.visibility = View.GONE

                rvEvents.apply {
                    // A new layout manager and adapter are built on every bind, so a recycled
                    // holder never keeps the previous category's events.
                    layoutManager = LinearLayoutManager(rvEvents.context)
                    adapter = BMTeamEventsAdapter(category.events, onEventClick)
                    isNestedScrollingEnabled = false
                }

                llDropdown.visibility = View.VISIBLE
                clHeaderWrapper.setOnClickListener {
                    ivDropdown.rotation = if (ivDropdown.rotation == 0f) 180f else 0f
                    // The delayed transition has to start before the visibility change, or the
                    // collapse and expand happen with no animation.
                    TransitionManager.beginDelayedTransition(rvEvents as ViewGroup)
                    rvEvents.visibility = if (rvEvents.visibility == View.VISIBLE) View.GONE else View.VISIBLE
                }
            }
        } else {
            binding.apply {
                llDropdown.visibility = View.GONE
                tvCategoryName.text = "Eventos"
                tvEventsCount.text = "0"
                // The empty adapter replaces any event list left in the recycled holder from an
                // earlier category.
                rvEvents.adapter = BMTeamEventsAdapter(listOf(), onEventClick)
                tvEmptyEvents.visibility = View.VISIBLE
                tvEmptyEvents.text = "Sin eventos disponibles"
            }
        }
    }

}
