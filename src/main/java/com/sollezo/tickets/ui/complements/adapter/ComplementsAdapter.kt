/*
 * Draws the complements, each with a nested item list that is rebuilt on every bind from the
 * summary current at that moment. The item buttons call changeQuantity. It edits the
 * ComplementsSummarized entries in place, recomputes remaining counts for single-choice
 * complements and hands the same map back to setComplements. Nothing here redraws directly.
 * Complements or items without an id take no part in counting.
 */
package com.sollezo.tickets.ui.complements.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.sollezo.tickets.databinding.ComplementSectionBinding
import com.sollezo.tickets.databinding.ItemComplementItemBinding
import com.sollezo.tickets.models.ComplementsSummarized
import com.sollezo.tickets.models.ExtraFeatureItems
import com.sollezo.tickets.models.ExtraFeatures
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import com.bumptech.glide.Glide

/**
 * One section per complement with its items below it. The quantities live in
 * purchaseViewModel.complementsSummarized: the more and less buttons change an item's selected
 * count between 0 and its max, and every change is published again so the fragment revalidates
 * the complements and redraws this list.
 */
class ComplementsAdapter(
    private val complements: List<ExtraFeatures>,
    private val purchaseViewModel: PurchaseViewModel
) : RecyclerView.Adapter<ComplementsAdapter.ComplementHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ComplementHolder {
        return ComplementHolder(
            ComplementSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        )
    }

    override fun getItemCount(): Int = complements.size

    override fun onBindViewHolder(holder: ComplementHolder, position: Int) {
        holder.bind(complements[position])
    }

    /**
     * An item's selection can grow while something remains of it. In a single-choice complement
     * only one item can be chosen: while one has a selection the others have nothing remaining,
     * and once it is back to 0 every item can be chosen again up to its max.
     */
    private fun changeQuantity(complement: ExtraFeatures, itemId: Int, change: Int) {
        // A missing id, summary, complement entry or item entry makes the tap a no-op.
        val complementId = complement.id ?: return
        val summary = purchaseViewModel.complementsSummarized.value ?: return
        val complementSummary = summary[complementId] ?: return
        val item = complementSummary.items[itemId] ?: return

        // These guards keep selected from going below 0 and remaining from going below 0.
        if (change > 0 && item.remaining <= 0) return
        if (change < 0 && item.selected <= 0) return

        // selected and remaining move in opposite directions, so their sum stays the same.
        item.selected += change
        item.remaining -= change

        // Example with A max 2 and B max 3: one tap on A leaves A with 1 remaining and B with 0.
        // Taking A back to 0 empties chosen, so A gets 2 remaining again and B gets 3.
        if (complement.single == 1) {
            val chosen = complementSummary.items.filterValues { it.selected > 0 }.keys
            complementSummary.items.forEach { (id, other) ->
                other.remaining = if (chosen.isEmpty() || chosen.contains(id)) other.max - other.selected else 0
            }
        }

        // The same map, now edited, is published again.
        purchaseViewModel.setComplements(summary)
    }

    inner class ComplementHolder(
        private val binding: ComplementSectionBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(complement: ExtraFeatures) {
            binding.tvTitle.text = complement.title ?: ""
            binding.tvSubtitle.text = complement.subtitle ?: ""
            binding.tvSubtitle.visibility = if (complement.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE

            if (complement.image.isNullOrEmpty()) {
                binding.imgWrapper.visibility = View.GONE
                binding.ivHeader.visibility = View.GONE
            } else {
                binding.imgWrapper.visibility = View.VISIBLE
                binding.ivHeader.visibility = View.VISIBLE
                Glide.with(binding.root.context).load(complement.image).into(binding.ivHeader)
            }

            // Read at bind time; the item list gets this snapshot, so it shows new counts only
            // after the outer row is bound again.
            val summary: ComplementsSummarized? = complement.id?.let { purchaseViewModel.complementsSummarized.value?.get(it) }
            // The error shows only while the complement is not completed; a null summary or null
            // error leaves it hidden.
            val error = summary?.takeIf { !it.completed }?.error.orEmpty()
            binding.tvError.text = error
            binding.tvError.visibility = if (error.isEmpty()) View.GONE else View.VISIBLE

            // A new item adapter is set on each bind, so the nested rows follow the summary read
            // above.
            binding.rvComplementsItems.adapter = ItemsAdapter(complement, summary)
        }
    }

    private inner class ItemsAdapter(
        private val complement: ExtraFeatures,
        private val summary: ComplementsSummarized?
    ) : RecyclerView.Adapter<ItemHolder>() {

        /**
         * Items without an id are left out, since counts are keyed by id.
         */
        private val items = complement.items.orEmpty().filter { it.id != null }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolder {
            return ItemHolder(
                ItemComplementItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: ItemHolder, position: Int) {
            holder.bind(complement, items[position], summary)
        }
    }

    private inner class ItemHolder(
        private val binding: ItemComplementItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(complement: ExtraFeatures, item: ExtraFeatureItems, summary: ComplementsSummarized?) {
            val itemId = item.id ?: return
            val itemSummary = summary?.items?.get(itemId)
            // Without a summary entry nothing is available, and max falls back to the item's own
            // max, or 0.
            val limits = ItemsMaxAndRemaining(
                available = itemSummary?.remaining ?: 0,
                max = itemSummary?.max ?: (item.max ?: 0)
            )
            val selected = itemSummary?.selected ?: 0
            val min = item.min ?: 0

            binding.tvTitle.text = item.title ?: ""
            binding.tvSubtitle.text = item.subtitle ?: ""
            binding.tvSubtitle.visibility = if (item.subtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
            // The price shows as a whole amount with .00 added: 150 becomes "$150.00", and a null
            // price "$0.00".
            binding.tvLabel.text = String.format("$%d.00", item.price ?: 0)
            binding.tvValue.text = selected.toString()

            // A started selection below the item's minimum shows what is missing.
            val belowMin = selected in 1 until min
            // With min 3 the message shows for 1 or 2 selected, but not for 0 or 3.
            binding.tvError.text = if (belowMin) String.format("Elige al menos %d", min) else ""
            binding.tvError.visibility = if (belowMin) View.VISIBLE else View.GONE

            // More is enabled only while something remains and less only while something is
            // selected; disabled buttons are dimmed to 0.4 alpha.
            binding.btnMore.isEnabled = limits.available > 0
            binding.btnMore.alpha = if (limits.available > 0) 1f else 0.4f
            binding.btnLess.isEnabled = selected > 0
            binding.btnLess.alpha = if (selected > 0) 1f else 0.4f

            binding.btnMore.setOnClickListener { changeQuantity(complement, itemId, 1) }
            binding.btnLess.setOnClickListener { changeQuantity(complement, itemId, -1) }
        }
    }
}
