/*
 * Shows a venue's sections as a list where the user picks a ticket count for each one, keeping the
 * counts in the shared PurchaseViewModel's sectionQuantityMap. Each venue emission flattens all
 * zones' sections and either fills the adapter or shows the empty message. A row's minus and plus
 * buttons change the map, redraw that row, and call validateQuantity. That method recomputes the
 * ticket total and subtotal and publishes them through uiController.
 */
package com.sollezo.tickets.ui.purchase

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.tickets.databinding.FragmentBmVenueListBinding
import com.sollezo.tickets.databinding.ItemBmVenueListBinding
import com.sollezo.tickets.models.BMSection
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

internal class BMVenueListFragment : Fragment() {

    private lateinit var binding: FragmentBmVenueListBinding

    /**
     * Scoped to the host activity by Koin, so the quantity map and uiController are shared with
     * other screens of the purchase flow.
     */
    private val purchaseViewModel:  PurchaseViewModel by sharedViewModel()

    private val adapter = VenueListAdapter()

    companion object {

        @JvmStatic fun newInstance(): BMVenueListFragment {
            return BMVenueListFragment()
        }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBmVenueListBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvZones.adapter = adapter

        // Runs again on every venue emission and rebuilds the list each time, while quantities
        // already chosen stay in the map.
        purchaseViewModel.venue.nonNullObserve(viewLifecycleOwner) {

            //If there are zones and zones have sections with availability
            val areThereAvailability = ArrayList<BMSection>().also { sections ->
                it.zones?.forEach { sections.addAll(it.sections) }
            }.sumBy { it.availability } != 0

            // Zones that exist but whose sections all have availability 0 still fall to the empty
            // state.
            if (!it.zones.isNullOrEmpty() && areThereAvailability) {
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvEmpty.visibility = View.GONE

                //Set maximum number of tickets per order
                val max = it.zones?.flatMap { zone -> zone.sections }?.firstOrNull()?.max ?: 0
                // The cap comes from the first section across all zones, or 0 when that section's
                // max is null.
                binding.tvMessage.text = String.format("Máximo %d boletos por orden", max)

                //Populate zone list
                adapter.setSections(ArrayList<BMSection>().also { sections ->
                    it.zones?.forEach { sections.addAll(it.sections) }
                })
            } else {
                // INVISIBLE rather than GONE keeps the title's space in the layout.
                binding.tvTitle.visibility = View.INVISIBLE
                binding.tvEmpty.visibility = View.VISIBLE
            }
        }

    }



    internal inner class VenueListAdapter: RecyclerView.Adapter<VenueListHolder>() {
        private val items = ArrayList<BMSection>()

        /**
         * Replaces the whole list and redraws every row.
         */
        fun setSections(sections: List<BMSection>) {
            items.clear()
            items.addAll(sections)
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VenueListHolder {
            return VenueListHolder(ItemBmVenueListBinding.inflate(LayoutInflater.from(parent.context), parent, false))
        }

        override fun onBindViewHolder(holder: VenueListHolder, position: Int) {
            holder.bind(items[position])
        }
    }

    internal inner class VenueListHolder(private val itemBinding: ItemBmVenueListBinding): RecyclerView.ViewHolder(itemBinding.root) {
        fun bind(section: BMSection) {
            // This value is captured when the row is bound, so the click listeners below use it
            // until notifyItemChanged rebinds the row with the new count.
            val quantity = purchaseViewModel.sectionQuantityMap[section.sectionID] ?: 0

            itemBinding.tvZone.text = section.name

            itemBinding.tvDescription.text = section.description?.let {
                Html.fromHtml(it)
            } ?: ""

            itemBinding.tvPrice.text = String.format("$%.2f", section.price)
            itemBinding.tvAvailability.text = String.format("%d disponibles", section.availability)
            itemBinding.tvQuantity.text = quantity.toString()

            // Only a showAvailability of exactly 0 hides the count; null or any other value shows
            // it.
            itemBinding.tvAvailability.visibility = if (purchaseViewModel.venue.value?.event?.showAvailability == 0){
                View.INVISIBLE
            } else {View.VISIBLE }

            itemBinding.ivLess.setOnClickListener {
                // Stops the count at zero, but the section's key stays in the map with value 0.
                if (quantity > 0) {
                    purchaseViewModel.sectionQuantityMap[section.sectionID] = quantity - 1
                    adapter.notifyItemChanged(adapterPosition, quantity - 1)

                    validateQuantity()
                }
            }

            itemBinding.ivMore.setOnClickListener {
                // The limit applies to the total across all sections, not to this section: with
                // max 4 and 4 tickets already chosen elsewhere, the click does nothing, and a null
                // max blocks any increase.
                if (section.max?.let { it > getTotalQuantity() } ?: false) {
                    purchaseViewModel.sectionQuantityMap[section.sectionID] = quantity + 1
                    adapter.notifyItemChanged(adapterPosition, quantity + 1)

                    validateQuantity()
                }
            }
        }
    }


    private fun getTotalQuantity(): Int {
        // Adds up the counts of every section in the map.
        return purchaseViewModel.sectionQuantityMap.values.sumBy { it }
    }

    private fun validateQuantity() {
        val totalQuantity = getTotalQuantity()

        var totalPrice = 0f

        purchaseViewModel.sectionQuantityMap.keys.forEach {sectionID ->
            val section = purchaseViewModel.venue.value?.let{ v ->
                ArrayList<BMSection>().also { sections ->
                    v.zones?.forEach { sections.addAll(it.sections) }
                }
            }?.firstOrNull { it.sectionID == sectionID }

            // A key whose section is no longer in the venue adds 0. For example, 2 tickets at
            // 150.0 plus 1 at 80.0 gives 380.00.
            totalPrice += purchaseViewModel.sectionQuantityMap[sectionID]!! * (section?.price ?: 0f)

        }

        // Once every count has been lowered back to 0, the map still has keys but the total is 0,
        // so the text is hidden and the button disabled.
        purchaseViewModel.uiController.value = PurchaseUIController(
            infoText = "SUBTOTAL (${totalQuantity})",
            totalText = String.format("$%.2f", totalPrice),
            textVisible = !purchaseViewModel.sectionQuantityMap.isNullOrEmpty() && totalQuantity > 0,
            buttonEnabled = !purchaseViewModel.sectionQuantityMap.isNullOrEmpty() && totalQuantity > 0
        )
    }

}
