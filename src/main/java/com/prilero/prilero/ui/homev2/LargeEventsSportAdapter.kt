/*
 * Adapts events to rows inflated from item_large_event and bound by
 * LargeEventsSportViewHolder.render. Each bind passes the event at that position, the dark-mode
 * flag fixed at construction and the selection callback.
 */
package com.prilero.prilero.ui.homev2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.models.BMEventV2
import com.prilero.prilero.R

class LargeEventsSportAdapter(
    var events: List<BMEventV2>,
    private val darkMode: Boolean = false,
    private val onItemSelected: (BMEventV2) -> Unit,
) : RecyclerView.Adapter<LargeEventsSportViewHolder>() {

    override fun getItemCount(): Int {
        return events.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LargeEventsSportViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return LargeEventsSportViewHolder(inflater.inflate(R.layout.item_large_event, parent, false))
    }

    override fun onBindViewHolder(holder: LargeEventsSportViewHolder, position: Int) {
        // The position indexes events directly, so it must stay in step with getItemCount after
        // events is reassigned.
        holder.render(events[position] ,darkMode ,onItemSelected)
    }

}
