/*
 * Lists the venue's promotions in a RecyclerView whose adapter is an anonymous object held by the
 * fragment, and each venue emission clears the selection and replaces the list. A tap on a card
 * goes from PromotionHolder's click listener to selectPromotion. selectPromotion redraws the old
 * and new rows so only one shows the accent stroke, stores the promotion in the shared view model
 * and enables the bottom button. selectedIndex is a position in the adapter's list, so it is reset
 * whenever that list changes.
 */
package com.sollezo.tickets.ui.purchase

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.extensions.dp_i
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.models.EventPromos
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.FragmentPromotionsBinding
import com.sollezo.tickets.databinding.ItemBmPromotionBinding
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Lists the venue's promotions. Choosing one stores it in the view model and enables Next, whose
 * action (set by PurchaseActivity) loads the venue again with that promotion. Omit skips them.
 */
class PromotionsFragment : Fragment() {

    private var _binding: FragmentPromotionsBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    private val purchaseViewModel: PurchaseViewModel by sharedViewModel()

    /**
     * Null until a promotion is tapped.
     */
    private var selectedIndex: Int? = null

    /**
     * The adapter is a field and outlives each view; on a new view, the venue observer refills it
     * and clears the selection again.
     */
    private val adapter = object : RecyclerView.Adapter<PromotionHolder>() {

        val items = mutableListOf<EventPromos>()

        fun setPromotions(promotions: List<EventPromos>) {
            items.clear()
            items.addAll(promotions)
            // The whole list is redrawn because every position may now hold a different promotion.
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PromotionHolder {
            return PromotionHolder(
                ItemBmPromotionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: PromotionHolder, position: Int) {
            // A row is marked by comparing its position, so with no selection (null) no row
            // matches.
            holder.bind(items[position], position == selectedIndex)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPromotionsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.tvTitle.text = "Promociones"
        binding.tvMessage.text = "Elige una promoción para continuar u omite este paso"
        binding.rvPromotions.adapter = adapter

        purchaseViewModel.venue.nonNullObserve(viewLifecycleOwner) { venue ->
            selectedIndex = null
            adapter.setPromotions(venue.promos.orEmpty())
        }
    }

    private fun selectPromotion(position: Int) {
        // An out-of-range position, such as -1 from adapterPosition while rows are being relaid
        // out, returns early without changing anything.
        val promotion = adapter.items.getOrNull(position) ?: return
        val previous = selectedIndex
        selectedIndex = position
        // The previous row is redrawn to drop its stroke; tapping the row that is already selected
        // just redraws it and it stays selected.
        previous?.let { adapter.notifyItemChanged(it) }
        adapter.notifyItemChanged(position)

        purchaseViewModel.setPromotion(promotion)
        // The controller is replaced as a whole, so every bar field not named here takes its
        // constructor default.
        purchaseViewModel.uiController.value = PurchaseUIController(buttonEnabled = true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    inner class PromotionHolder(private val binding: ItemBmPromotionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(promotion: EventPromos, isSelected: Boolean) {
            // A promotion without a code still shows the generic "Promoción" label.
            binding.tvPromo.text = promotion.code ?: "Promoción"
            binding.tvPromoComment.text = promotion.comment ?: ""
            binding.tvPromoComment.visibility = if (promotion.comment.isNullOrEmpty()) View.GONE else View.VISIBLE
            binding.promoCard.strokeColor = if (isSelected) {
                ContextCompat.getColor(binding.root.context, R.color.bm_colorAccent)
            } else {
                Color.TRANSPARENT
            }
            // The selected card gets a 1 dp stroke and the others get none, so the accent color
            // shows on only one card.
            binding.promoCard.strokeWidth = if (isSelected) binding.root.dp_i(1f) else 0
            // adapterPosition is read at click time, not bind time, so a row that has moved still
            // reports its current position.
            binding.promoCard.setOnClickListener { selectPromotion(adapterPosition) }
        }
    }
}
