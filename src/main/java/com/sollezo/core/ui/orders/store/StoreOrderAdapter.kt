/*
 * Flattens store orders into one list of Header and Order items. Orders are sorted newest first by
 * createdAt, grouped by store name, and each group goes in as a Header followed by its orders. The
 * two view types map one-to-one to the two item kinds, so holders are cast by the item at a
 * position. The file also holds the status-name and price helpers that OrderDetailsActivity uses.
 */
package com.sollezo.core.ui.orders.store

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.R
import com.sollezo.core.databinding.ItemStoreOrderBinding
import com.sollezo.core.databinding.ItemStoreOrderHeaderBinding
import com.sollezo.core.extensions.formatISODate
import com.sollezo.core.extensions.isoToDate
import com.sollezo.core.models.StoreOrder
import java.text.NumberFormat
import java.util.Locale

/**
 * The user's store orders, newest first, grouped under a header with the name of their store.
 */
class StoreOrderAdapter(
    private val onOrderClick: (StoreOrder) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * View type values returned by getItemViewType and matched in onCreateViewHolder.
         */
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_ORDER = 2
    }

    /**
     * Rebuilt by setOrders, and read at click time by OrderHolder.
     */
    private val items = mutableListOf<StoreOrderAdapterItem>()

    fun setOrders(context: Context, orders: List<StoreOrder>) {
        items.clear()
        // groupBy keeps keys in order of first appearance, so stores follow their newest order.
        // For example, A at 10:00, B at 09:00 and A at 08:00 give Header A, A 10:00, A 08:00,
        // Header B, B 09:00. Orders with an empty store name share one group named by
        // R.string.store.
        orders.sortedByDescending { it.createdAt.isoToDate() }
            .groupBy { it.store.name.ifEmpty { context.getString(R.string.store) } }
            .forEach { (storeName, storeOrders) ->
                items.add(StoreOrderAdapterItem.Header(storeName))
                storeOrders.forEach { items.add(StoreOrderAdapterItem.Order(it)) }
            }
        // The whole list is replaced.
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int =
        when (items[position]) {
            is StoreOrderAdapterItem.Header -> VIEW_TYPE_HEADER
            is StoreOrderAdapterItem.Order -> VIEW_TYPE_ORDER
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // Any other type, namely VIEW_TYPE_ORDER, gets an order row.
            VIEW_TYPE_HEADER -> HeaderHolder(ItemStoreOrderHeaderBinding.inflate(inflater, parent, false))
            else -> OrderHolder(ItemStoreOrderBinding.inflate(inflater, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The casts hold because the view type came from this same item. getOrNull turns position
        // 0 into null, so no order there counts as first of a group.
        when (val item = items[position]) {
            is StoreOrderAdapterItem.Header -> (holder as HeaderHolder).bind(item.name)
            // The divider under a header shows only on the first order of its group.
            is StoreOrderAdapterItem.Order -> (holder as OrderHolder).bind(
                item.order,
                items.getOrNull(position - 1) is StoreOrderAdapterItem.Header
            )
        }
    }

    override fun getItemCount(): Int = items.size

    /**
     * The header layout's root is the TextView itself.
     */
    private class HeaderHolder(private val binding: ItemStoreOrderHeaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(name: String) {
            binding.root.text = name
        }
    }

    /**
     * Inner, so the click listener can reach items and onOrderClick.
     */
    private inner class OrderHolder(private val binding: ItemStoreOrderBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Reads the item at click time, so the listener follows whatever order the holder shows.
         */
        init {
            // During a list change, bindingAdapterPosition can be -1. getOrNull then returns null
            // and the tap is ignored.
            binding.root.setOnClickListener {
                (items.getOrNull(bindingAdapterPosition) as? StoreOrderAdapterItem.Order)?.let {
                    onOrderClick(it.order)
                }
            }
        }

        fun bind(order: StoreOrder, isFirstOfGroup: Boolean) {
            // GONE rather than INVISIBLE frees the space, and the value is set on every bind
            // because holders are reused.
            binding.headerDivider.visibility = if (isFirstOfGroup) View.VISIBLE else View.GONE
            binding.tvDate.text = order.createdAt.formatISODate("dd/MM/yyyy HH:mm")
            binding.tvReference.text = "N° ${order.reference}"
            binding.tvStatusHeader.text = "Estado"
            binding.tvStatus.text = storeStatusName(order.shippingStatus)
            binding.tvTotalHeader.text = "Total"
            binding.tvTotal.text = formatStorePrice(order.total)
        }
    }
}

/**
 * The Spanish name of a store order's payment or shipping status; an unknown status is shown as
 * it comes.
 */
internal fun storeStatusName(status: String): String =
    when (status.lowercase(Locale.ROOT)) {
        "paid" -> "Pagado"
        "pending" -> "Pendiente"
        "refunded" -> "Reembolsado"
        "partially_refunded" -> "Reembolsado parcialmente"
        "voided", "cancelled", "canceled" -> "Cancelado"
        "unfulfilled" -> "Por enviar"
        "fulfilled", "shipped" -> "Enviado"
        "delivered" -> "Entregado"
        else -> status
    }

/**
 * Store amounts with the currency format of the device locale, as the ticket orders show theirs.
 */
internal fun formatStorePrice(amount: Float): String =
    NumberFormat.getCurrencyInstance(Locale.getDefault()).format(amount.toDouble())
