/*
 * Lists UserSeats as checkable cards. Each holder fills in section, seat and zone and restores the
 * checkbox from the item's isSelected. Card taps flip that flag and pass the item to onItemClick.
 */
package com.sollezo.core.ui.orders.abono.recyclerviews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.R
import com.sollezo.core.models.UserSeats

class TransferAbonoListAdapter (
    private val items: List<UserSeats>,
    private val onItemClick: (UserSeats) -> Unit
) : RecyclerView.Adapter<TransferAbonoListViewHodler>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransferAbonoListViewHodler {
        return TransferAbonoListViewHodler(
            LayoutInflater.from(parent.context).inflate(R.layout.item_seasson_pass_transfer, parent, false),
            onItemClick
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: TransferAbonoListViewHodler, position: Int) {
        // Selection lives in the item, so a recycled row shows it again.
        holder.bind(items[position])

    }
}
