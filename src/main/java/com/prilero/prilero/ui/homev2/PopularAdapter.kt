/*
 * Supplies popular events to a RecyclerView. Each row inflates item_event_popular and is bound
 * through PopularViewHolder.render with the item at its position and the shared selection
 * callback.
 */
package com.prilero.prilero.ui.homev2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.models.BMEventV2
import com.prilero.prilero.R

/**
 * popularList is a public var; replacing it does not redraw rows until the adapter is notified of
 * the change.
 */
class PopularAdapter (var popularList: List<BMEventV2>,
                      private val onItemSelected: (BMEventV2) -> Unit
): RecyclerView.Adapter<PopularViewHolder>() {

    override fun getItemCount(): Int = popularList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PopularViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_event_popular, parent, false)
        return PopularViewHolder(view)
    }

    override fun onBindViewHolder(holder: PopularViewHolder, position: Int) {
        val popularItem = popularList[position]
        holder.render(popularItem, onItemSelected)
    }
}
