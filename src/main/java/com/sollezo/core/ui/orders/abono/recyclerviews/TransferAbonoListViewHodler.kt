package com.sollezo.core.ui.orders.abono.recyclerviews

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.R
import com.sollezo.core.models.UserSeats
import com.google.android.material.card.MaterialCardView

class TransferAbonoListViewHodler(
    val view: View,
    val onItemClick: (UserSeats) -> Unit
): RecyclerView.ViewHolder(view) {

    fun bind(item: UserSeats) {

        // These views are looked up again on every bind.
        val itemWrapper = view.findViewById<MaterialCardView>(R.id.item_seasson_wrapper)
        val tvSection = view.findViewById<TextView>(R.id.tvSection)
        val tvSeat = view.findViewById<TextView>(R.id.tvSeat)
        val tvZone = view.findViewById<TextView>(R.id.tvZone)
        val box = view.findViewById<CheckBox>(R.id.rbCheck)

        tvSection.text = item.section
        tvSeat.text = item.seatCode
        tvZone.text = item.zone
        box.isChecked = item.isSelected

        // A tap anywhere on the card flips the checkbox first, keeps it in the item for a later
        // bind of this row, and then reports the item. The callback does not receive the checked
        // state, so callers must track selection themselves.
        itemWrapper.setOnClickListener {
            box.isChecked = !box.isChecked
            item.isSelected = box.isChecked
            onItemClick(item)
        }

    }

}
