/*
 * Shows a list of purchase-extra inputs in a RecyclerView, one row per entry in inputs, using a
 * layout chosen by the entry's kind. Each entry's kind is turned into a view-type number, that
 * number picks the layout to inflate, and binding calls the holder's bind method for the same
 * kind. Every holder gets the one purchaseViewModel passed to the adapter.
 */
package com.sollezo.tickets.ui.extras.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.tickets.R
import com.sollezo.tickets.ui.extras.PurchaseExtrasInputs
import com.sollezo.tickets.viewmodels.PurchaseViewModel

class PurchaseExtrasAdapter (
    var inputs: List<PurchaseExtrasInputs>,
    var purchaseViewModel: PurchaseViewModel
): RecyclerView.Adapter<PurchaseExtrasViewHolder>() {

    /**
     * Codes 0 to 3 must stay in step with the cases in onCreateViewHolder. The when has no else,
     * so it compiles only while these four cases cover every kind of input.
     */
    override fun getItemViewType(position: Int): Int {
        return when (inputs[position]) {
            is PurchaseExtrasInputs.InputText -> 0
            is PurchaseExtrasInputs.Checker -> 1
            is PurchaseExtrasInputs.MultipleOptions -> 2
            is PurchaseExtrasInputs.AlertView -> 3
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PurchaseExtrasViewHolder {
        // Any unknown code falls back to the input-text layout. For example, view type 2
        // (MultipleOptions) inflates the multi-options row.
        val layoutId = when (viewType) {
            0 -> R.layout.item_purchase_extras_input_text
            1 -> R.layout.item_purchase_extras_checker
            2 -> R.layout.item_purchase_extras_multioptions
            3 -> R.layout.item_purchase_extras_alert_view
            else -> R.layout.item_purchase_extras_input_text
        }
        // attachToRoot is false because RecyclerView adds the row to the parent itself.
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)
        return PurchaseExtrasViewHolder(view, purchaseViewModel)
    }

    override fun getItemCount() = inputs.size

    override fun onBindViewHolder(holder: PurchaseExtrasViewHolder, position: Int) {
        // This checks the kind again, so a holder made for a position's view type always gets the
        // bind call that matches its layout.
        when (val input = inputs[position]) {
            is PurchaseExtrasInputs.InputText -> holder.bindInputText(input)
            is PurchaseExtrasInputs.Checker -> holder.bindChecker(input)
            is PurchaseExtrasInputs.MultipleOptions -> holder.bindMultipleOptions(input)
            is PurchaseExtrasInputs.AlertView -> holder.bindAlertView(input)
        }
    }

}
