/*
 * Inflates each row from item_large_event and binds it through
 * LargeEventsFestivalViewHolder.render. Each bind passes the event at that position, the dark-mode
 * flag fixed at construction and the selection callback.
 */
package com.prilero.prilero.ui.homev2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.models.BMEventV2
import com.prilero.prilero.R

class LargeEventsFestivalAdapter(
    var events: List<BMEventV2>,
    private val darkMode: Boolean = false,
    private val onItemSelected: (BMEventV2) -> Unit,
) : RecyclerView.Adapter<LargeEventsFestivalViewHolder>() {

    override fun getItemCount(): Int {
        return events.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LargeEventsFestivalViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Uses the shared item_large_event layout, so that layout must contain every view id the
        // festival holder looks up.
        return LargeEventsFestivalViewHolder(inflater.inflate(R.layout.item_large_event, parent, false))
    }

    override fun onBindViewHolder(holder: LargeEventsFestivalViewHolder, position: Int) {
        holder.render(events[position] ,darkMode ,onItemSelected)
    }

}
