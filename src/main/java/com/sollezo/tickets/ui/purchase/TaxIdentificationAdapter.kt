/*
 * Shows a list of tax identifications and highlights at most one row, tracked by selectedPosition,
 * where -1 means no row is highlighted. setItems replaces the list and highlights the first row
 * when there is one, and setAddingNew(true) clears the highlight. Tapping a row moves the
 * highlight, redraws the old and new rows, and then passes the tapped item to onItemClick.
 */
package com.sollezo.tickets.ui.purchase

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.sollezo.core.models.UserTaxResponse
import com.sollezo.tickets.R

class TaxIdentificationAdapter(private val onItemClick: (UserTaxResponse) -> Unit) : RecyclerView.Adapter<TaxIdentificationAdapter.ViewHolder>() {

    private var items: List<UserTaxResponse> = emptyList()
    private var selectedPosition: Int = 0
    private var isAddingNew: Boolean = false

    fun setItems(newItems: List<UserTaxResponse>) {
        items = newItems
        // A list of three items starts with row 0 highlighted, while an empty list gets -1, which
        // matches no position.
        selectedPosition = if (newItems.isNotEmpty()) 0 else -1
        notifyDataSetChanged()
    }

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
        notifyDataSetChanged()
    }

    fun setAddingNew(addingNew: Boolean) {
        isAddingNew = addingNew
        if (addingNew) {
            // Starting a new entry removes the highlight from every row, and passing false leaves
            // the current highlight as it was.
            selectedPosition = -1
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_tax_identification, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item, position == selectedPosition)
        holder.itemView.setOnClickListener {
            val previousPosition = selectedPosition
            // The highlight follows the position captured when this row was bound, so rows are
            // redrawn by position rather than by item.
            selectedPosition = position
            notifyItemChanged(previousPosition)
            notifyItemChanged(selectedPosition)
            onItemClick(item)
        }
    }

    override fun getItemCount(): Int = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvIdentification: TextView = view.findViewById(R.id.tvIdentification)

        fun bind(tax: UserTaxResponse, isSelected: Boolean) {
            tvIdentification.text = tax.identityID
            // The highlighted row gets the accent text color and every other row gets the gray
            // color.
            tvIdentification.setTextColor(itemView.context.getColor(if (isSelected) R.color.bm_colorAccent else R.color.gray_buttons))
            itemView.background = itemView.context.getDrawable(R.drawable.tax_item_selector)
            // The selected state is what the selector drawable set just above reacts to, so the
            // background changes along with the text color.
            itemView.isSelected = isSelected
        }
    }
}
