/*
 * Backs a dropdown of PurchaseExtrasItem names with case-insensitive substring filtering. The
 * items passed in are copied once into itemsCopy, and every filter pass searches that copy.
 * publishResults then replaces what the adapter shows with the matches, so getView draws only the
 * filtered rows. convertResultToString gives back a chosen item's name as its text.
 */
package com.sollezo.tickets.ui.extras.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView
import com.sollezo.tickets.R

class PurchaseExtrasInputAdapter(context: Context, items: List<PurchaseExtrasItem>) : ArrayAdapter<PurchaseExtrasItem>(context, 0, items){

    // Full list kept aside so filtering always starts from every item
    private val itemsCopy: ArrayList<PurchaseExtrasItem> = ArrayList(items)

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused when one is given. Otherwise a new row is inflated without
        // attaching it, because the parent list adds it.
        val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.item_purchase_extras_dropdown, parent, false)
        val tvOption = view.findViewById<TextView>(R.id.tvOption)
        // getItem reads the adapter's current, possibly filtered, contents, not itemsCopy.
        val item = getItem(position)

        if (item != null) {
            tvOption.text = item.name
        }

        return view
    }

    fun updateFocus(index: Int) {
        notifyDataSetChanged()
    }

    override fun getFilter(): Filter {
        return inputFilter
    }

    private val inputFilter: Filter = object : Filter() {

        // Per Android's Filter contract, this runs on a worker thread and its result is handed to
        // publishResults on the UI thread.
        override fun performFiltering(constraint: CharSequence): FilterResults {
            val filterResults = FilterResults()
            val filteredList = mutableListOf<PurchaseExtrasItem>()

            // An empty constraint brings back every item from itemsCopy.
            if (constraint.isEmpty()) {
                filteredList.addAll(itemsCopy)
            } else {
                // For example, the constraint " VIP" becomes "vip" and matches the name "Extra Vip
                // Pass".
                val filterPattern = constraint.toString().lowercase().trim()
                val comparableList = itemsCopy.filter {
                    it.name.lowercase().trim().contains(filterPattern)
                }
                filteredList.addAll(comparableList)
            }

            filterResults.values = filteredList
            filterResults.count = filteredList.size
            return filterResults
        }

        override fun publishResults(constraint: CharSequence?, filterResults: FilterResults?) {

            // Clearing and re-adding changes only the shown contents. itemsCopy stays whole, so a
            // later, wider search can still find items that this pass left out.
            clear()
            addAll(filterResults!!.values as List<PurchaseExtrasItem>)
            notifyDataSetChanged()

        }

        override fun convertResultToString(resultValue: Any): CharSequence {
            val item = resultValue as PurchaseExtrasItem
            return item.name
        }
    }

}
