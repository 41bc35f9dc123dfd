/*
 * Supplies one pagination dot per ticket; AbonoPaginationViewHolder.bind gives every dot but the
 * last a 5dp end margin, and colours only the dot at currentIndex with activeColorHex.
 */
package com.sollezo.core.ui.orders.abono.recyclerviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.R

class AbonoPaginationRecyclerView (
    private val totalTickets:Int,
    private val currentIndex:Int,
    private val activeColorHex: String,
): RecyclerView.Adapter<AbonoPaginationViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AbonoPaginationViewHolder {
        return AbonoPaginationViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_abono_digital_pagination_dot,
                parent,false)
        )
    }

    override fun getItemCount(): Int {
        return totalTickets
    }

    override fun onBindViewHolder(holder: AbonoPaginationViewHolder, position: Int) {
        // maxIndex is the last position, so with 3 tickets the dot at 2 gets no margin.
        holder.bind(position, currentIndex, totalTickets -1, activeColorHex)
    }
}
