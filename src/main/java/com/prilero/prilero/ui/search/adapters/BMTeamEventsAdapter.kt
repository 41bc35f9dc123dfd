/*
 * Flat adapter over a list of events, with one item_bm_team_events_adapter row each. Every holder
 * receives the same onEventClick, so a tap reports the tapped event back to the callback given by
 * the category holder.
 */
package com.prilero.prilero.ui.search.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.models.BMTeamEvents
import com.prilero.prilero.R

class BMTeamEventsAdapter(
   val list: List<BMTeamEvents>, private val onEventClick: (BMTeamEvents) -> Unit
) : RecyclerView.Adapter<BMTeamEventsViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BMTeamEventsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_bm_team_events_adapter, parent, false)
        return BMTeamEventsViewHolder(view, onEventClick)
    }

    /**
     * An empty list gives no rows here; the empty message is drawn by the category placeholder
     * instead.
     */
    override fun getItemCount() = list.size

    override fun onBindViewHolder(
        holder: BMTeamEventsViewHolder,
        position: Int,
    ) {
        holder.bind(list[position])
    }
}
