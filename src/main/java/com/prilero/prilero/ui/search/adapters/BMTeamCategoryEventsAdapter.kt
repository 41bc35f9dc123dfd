/*
 * Supplies category rows to a RecyclerView, inflating one item_bm_team_category_events_adapter
 * view per holder and handing each holder the shared event click callback. When the list is empty,
 * it reports one item and binds it with null, so the holder draws its placeholder.
 */
package com.prilero.prilero.ui.search.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.models.BMTeamEvents
import com.prilero.prilero.R
import com.prilero.prilero.model.TeamTagCategory

class BMTeamCategoryEventsAdapter(
    var list: List<TeamTagCategory>,
    private val onEventClick: (BMTeamEvents) -> Unit
) :
    RecyclerView.Adapter<BMCategoryEventsViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): BMCategoryEventsViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_bm_team_category_events_adapter, parent, false)
        return BMCategoryEventsViewHolder(view, onEventClick)
    }

    override fun onBindViewHolder(
        holder: BMCategoryEventsViewHolder,
        position: Int,
    ) {
        // With an empty list the only position is 0, so binding null avoids indexing into an empty
        // list.
        if(list.isNotEmpty()) holder.bind(list[position]) else holder.bind(null)
    }

    // An empty list still shows one placeholder row
    override fun getItemCount() = if(list.isNotEmpty()) list.size else 1
}
