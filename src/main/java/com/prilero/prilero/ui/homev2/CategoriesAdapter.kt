/*
 * Puts a fixed list of event categories into a RecyclerView, with one inflated category button per
 * row bound by CategoriesViewHolder.
 */
package com.prilero.prilero.ui.homev2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.prilero.prilero.R

class CategoriesAdapter (
    private val categories: List<EventCategory>,
    private val onItemSelected: (index: Int) -> Unit
): RecyclerView.Adapter<CategoriesViewHolder>(){

    override fun getItemCount(): Int = categories.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoriesViewHolder =
        CategoriesViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_event_category, parent, false)
        )

    override fun onBindViewHolder(holder: CategoriesViewHolder, position: Int) {
        // Passes the row position as the index reported on click. The adapter never changes which
        // category is selected.
        holder.render(categories[position], position, onItemSelected)
    }

}
