/*
 * Adapts a list of events to rows inflated from item_large_event. Each row passes its event, the
 * adapter-wide dark-mode flag and the selection callback to LargeEventsViewHolder.render. The row
 * count follows events.size, so after reassigning events the caller must notify the adapter for
 * the rows to redraw.
 */
package com.prilero.prilero.ui.homev2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.models.BMEventV2
import com.prilero.prilero.R

class LargeEventsAdapter(
    var events: List<BMEventV2>,
    private val darkMode: Boolean = false,
    private val onItemSelected: (BMEventV2) -> Unit,
) : RecyclerView.Adapter<LargeEventsViewHolder>() {

    override fun getItemCount(): Int {
        return events.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LargeEventsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return LargeEventsViewHolder(inflater.inflate(R.layout.item_large_event, parent, false))
    }

    override fun onBindViewHolder(holder: LargeEventsViewHolder, position: Int) {
        holder.render(events[position], darkMode, onItemSelected)
    }

}
