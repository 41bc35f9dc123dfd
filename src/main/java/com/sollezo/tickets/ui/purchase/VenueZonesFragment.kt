/*
 * Lists a venue's zones in a RecyclerView and lets each zone expand to show its sections inline.
 * Tapping a section sends the chosen price and availability into the purchase view model's UI
 * controller. The adapter keeps one flat list mixing zones and sections, with an expanded zone's
 * sections placed directly after it. Each venue update resets the list to zones only, which
 * collapses every zone. Availability labels are hidden whenever the event's showAvailability is 0.
 */
package com.sollezo.tickets.ui.purchase

import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.FragmentVenueZonesBinding
import com.sollezo.tickets.databinding.ItemBmSectionBinding
import com.sollezo.tickets.databinding.ItemBmZoneBinding
import com.sollezo.tickets.models.BMSection
import com.sollezo.tickets.models.BMZone
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class VenueZonesFragment : Fragment() {

    /**
     * Holds a value only between onCreateView and onDestroyView. Reading binding outside that
     * window throws.
     */
    private var _binding: FragmentVenueZonesBinding? = null
    private val binding get() = _binding!!

    /**
     * Comes from Koin's sharedViewModel, so it is the activity-scoped instance that other purchase
     * screens can also use.
     */
    private val purchaseViewModel: PurchaseViewModel by sharedViewModel()

    companion object {
        @JvmStatic
        fun newInstance() = VenueZonesFragment()
    }

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        // Zones and their expanded sections in display order. Every section must come after its
        // own zone, because SectionHolder depends on this order to find the zone.
        val items = mutableListOf<Any>()

        fun setZones(zones: List<BMZone>) {
            items.clear()
            items.addAll(zones)
            // The whole list is replaced, so a full refresh is reported instead of ranges.
            notifyDataSetChanged()
        }

        fun expandZoneSections(zoneIndex: Int, zone: BMZone) {
            // For a zone at position 2 with three sections, the sections go into positions 3, 4
            // and 5. The caller must make sure the zone is not already expanded.
            items.addAll(zoneIndex + 1, zone.sections)
            notifyItemRangeInserted(zoneIndex + 1, zone.sections.size)
        }

        fun collapseZoneSections(zoneIndex: Int, zone: BMZone) {
            // This removes items by equality, but the range it reports assumes they sat directly
            // after the zone.
            items.removeAll(zone.sections)
            notifyItemRangeRemoved(zoneIndex + 1, zone.sections.size)
        }

        override fun getItemViewType(position: Int): Int {
            // Zones use view type 0. Any other item is treated as a section with type 1.
            return when (items[position]) {
                is BMZone -> 0
                is BMSection -> 1
                else -> 1
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return if (viewType == 0) {
                val binding = ItemBmZoneBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                ZoneHolder(binding)
            } else {
                val binding = ItemBmSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SectionHolder(binding)
            }
        }

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = items[position]

            // The holder type follows getItemViewType, so each cast matches the item at that
            // position.
            if (holder is ZoneHolder) {
                holder.bind(item as BMZone)
            } else if (holder is SectionHolder) {
                holder.bind(item as BMSection)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentVenueZonesBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvZoneSections.adapter = adapter

        purchaseViewModel.venue.nonNullObserve(viewLifecycleOwner) {
            adapter.setZones(it.zones)
        }

        // Rebuilds the bottom controller every time a section is chosen. The info text becomes the
        // fixed "Precio" when availability is hidden. A null originalPrice stays null.
        purchaseViewModel.section.nonNullObserve(viewLifecycleOwner) { section ->
            purchaseViewModel.uiController.value = PurchaseUIController(
                infoText = if (purchaseViewModel.venue.value?.event?.showAvailability == 0)
                    "Precio"
                else
                    getString(R.string.availability_holder, section.availability),
                originalPrice = section.originalPrice?.let { getString(R.string.price_holder_float, it) },
                totalText = getString(R.string.price_holder_float, section.price),
                textVisible = true,
                buttonEnabled = true
            )

        }
    }

    inner class ZoneHolder(private val binding: ItemBmZoneBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(zone: BMZone) {
            // Toggles the zone's sections: expanded when the next item is a section
            binding.root.setOnClickListener {
                // The position is read at click time, so it reflects any sections inserted above
                // since the bind.
                val position = adapterPosition
                val itemList = adapter.items

                // For items [Z0, S0a, S0b, Z1], tapping Z0 at 0 finds a section next and collapses
                // it. Tapping Z1 at 3, the last index, expands it.
                if (position != itemList.lastIndex && itemList[position + 1] !is BMZone) {
                    adapter.collapseZoneSections(adapterPosition, zone)
                } else {
                    adapter.expandZoneSections(adapterPosition, zone)
                }
            }
            binding.tvZone.text = zone.name
            binding.tvZone.setTextColor(Color.parseColor(zone.color))
            // The zone's shown price is taken from its first section.
            binding.tvZonePrice.text = String.format("$%.2f", zone.sections.firstOrNull()?.price)
            // Availability is the sum over all of the zone's sections.
            binding.tvZoneAvailability.text =
                binding.root.context.getString(R.string.availability_holder, zone.sections.sumOf { s ->
                    s.availability
                })

            binding.tvZoneAvailability.visibility = if (purchaseViewModel.venue.value?.event?.showAvailability == 0)
                View.INVISIBLE
            else
                View.VISIBLE

            zone.sections.firstOrNull()?.originalPrice?.let { op ->
                val originalPriceString = String.format("$%.2f", op)
                binding.tvOriginalPrice.text = SpannableString(originalPriceString)
                    .apply {
                        // Strikes through the whole formatted original price.
                        setSpan(StrikethroughSpan(), 0, originalPriceString.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
            }

            // Visibility is set on every bind, so text left over from a recycled zone without an
            // original price stays hidden.
            binding.tvOriginalPrice.visibility = if (zone.sections.firstOrNull()?.originalPrice == null)
                View.GONE
            else
                View.VISIBLE
        }
    }

    inner class SectionHolder(private val binding: ItemBmSectionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(section: BMSection) {
            // The owning zone is the closest zone item above this section
            val zIndex = adapter.items.subList(0, adapterPosition).last { it is BMZone } as BMZone
            // setSection triggers the section observer set up in onViewCreated.
            binding.root.setOnClickListener { purchaseViewModel.setSection(section) }
            binding.tvSection.text = section.name
            binding.tvSection.setTextColor(Color.parseColor(zIndex.color))
            binding.tvSectionAvailability.text =
                binding.root.context.getString(R.string.availability_holder, section.availability)
            binding.tvSectionAvailability.visibility = if (purchaseViewModel.venue.value?.event?.showAvailability == 0) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment field that outlives the view, so it is detached before the
        // binding is cleared.
        binding.rvZoneSections.adapter = null
        _binding = null
    }

}
