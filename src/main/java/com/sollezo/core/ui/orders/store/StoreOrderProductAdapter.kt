/*
 * Shows a fixed list of store order items in a RecyclerView. onCreateViewHolder inflates one row
 * binding per holder, and onBindViewHolder passes the item at each position to ViewHolder.bind,
 * which fills that row's image and texts. The list is taken once in the constructor and is not
 * changed here, so the row count is its size.
 */
package com.sollezo.core.ui.orders.store

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.sollezo.core.databinding.ItemStoreOrderProductBinding
import com.sollezo.core.models.StoreOrderItem

/**
 * The products of one store order, as OrderDetailsActivity lists them.
 */
class StoreOrderProductAdapter(
    private val products: List<StoreOrderItem>
) : RecyclerView.Adapter<StoreOrderProductAdapter.ViewHolder>() {

    class ViewHolder(private val binding: ItemStoreOrderProductBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(product: StoreOrderItem) {
            // Glide ties the load to the image view, so when a recycled row is bound again its
            // earlier request is replaced.
            Glide.with(binding.ivProduct)
                .load(product.image)
                .centerCrop()
                .into(binding.ivProduct)
            binding.tvProduct.text = product.productName
            binding.tvBrand.text = product.vendor
            binding.tvOptions.text = product.variantName
            binding.tvPriceHeader.text = "Precio"
            binding.tvPrice.text = formatStorePrice(product.price)
            // The quantity follows a fixed label; for example, a quantity of 3 shows "Cantidad:
            // 3".
            binding.tvQuantity.text = "Cantidad: ${product.quantity}"
        }
    }

    /**
     * attachToParent is false because the RecyclerView adds the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ItemStoreOrderProductBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(products[position])
    }

    override fun getItemCount(): Int = products.size
}
