/*
 * Lets the user pick a ticket count for a section without seats. The fragment observes the shared
 * section, and on each emission it fills the labels, restores the stored quantity clamped to the
 * new limit and rebinds the plus and minus listeners to that section. updateQuantity is the one
 * path that writes the count back to the view model and rebuilds the bottom bar, so the screen,
 * the view model and the bar always show the same number.
 */
package com.sollezo.tickets.ui.purchase

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.FragmentUnnumberedSectionBinding
import com.sollezo.tickets.models.BMSection
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * A section without numbered seats: the user picks how many tickets, in steps of the section's
 * multiple and up to its max (never more than are available). The quantity goes to the view
 * model, and Next, whose action PurchaseActivity sets, is enabled under the same rule as picked
 * seats: between min and max and a multiple of multiple.
 */
class UnnumberedSectionFragment : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(): UnnumberedSectionFragment {
            return UnnumberedSectionFragment()
        }
    }

    private val purchaseViewModel: PurchaseViewModel by sharedViewModel()

    private var _binding: FragmentUnnumberedSectionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    /**
     * The local count stays within 0..maxQuantity: it is clamped on each section, add refuses to
     * go past the max, and subtract stops at zero.
     */
    private var quantity = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentUnnumberedSectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.btnAdd.setImageResource(R.drawable.ic_bm_amount_add)
        binding.btnSubstract.setImageResource(R.drawable.ic_bm_amount_remove)
        binding.tvQuantityHeader.text = "Boletos"

        purchaseViewModel.section.nonNullObserve(viewLifecycleOwner) { section ->
            binding.tvZone.text = purchaseViewModel.getSectionZone(section)?.name ?: ""
            binding.tvSection.text = section.name ?: ""
            binding.tvSeatPrice.text = String.format("Precio: $%.2f", section.price)
            binding.tvAvailableSeats.text = getString(R.string.availability_holder, section.availability)
            // When showAvailability is 0 the text is made INVISIBLE rather than GONE, so the
            // layout keeps its space.
            binding.tvAvailableSeats.visibility = if (purchaseViewModel.venue.value?.event?.showAvailability == 0) View.INVISIBLE else View.VISIBLE

            // A quantity kept from an earlier visit is reused while it still fits this section.
            quantity = (purchaseViewModel.quantity ?: 0).coerceIn(0, maxQuantity(section))
            // This writes the clamped value back, so a quantity kept from a larger section never
            // exceeds the current limit.
            updateQuantity(section)

            // The listeners are replaced on each emission, so they always use the latest section's
            // step and limits.
            binding.btnAdd.setOnClickListener {
                val next = quantity + step(section)
                // With multiple 4, max 10 and availability 20, taps go 0, 4, 8, and the next step
                // (12) exceeds 10, so the count stays at 8.
                if (next <= maxQuantity(section)) {
                    quantity = next
                    updateQuantity(section)
                }
            }

            binding.btnSubstract.setOnClickListener {
                if (quantity > 0) {
                    // The count stops at zero: a restored 5 with step 4 goes to 1, and then to 0
                    // rather than -3.
                    quantity = (quantity - step(section)).coerceAtLeast(0)
                    updateQuantity(section)
                }
            }
        }
    }

    /**
     * A multiple of 0 or below counts as a step of 1, which also keeps the modulo check from
     * dividing by zero.
     */
    private fun step(section: BMSection): Int = section.multiple.coerceAtLeast(1)

    /**
     * The lower of max and availability applies, and a negative limit becomes 0, which disables
     * adding.
     */
    private fun maxQuantity(section: BMSection): Int = minOf(section.max, section.availability).coerceAtLeast(0)

    private fun updateQuantity(section: BMSection) {
        purchaseViewModel.quantity = quantity
        binding.tvQuantity.text = quantity.toString()

        purchaseViewModel.uiController.value =
            if (quantity > 0) {
                // A price of 150.0 and a quantity of 4 give "$600.00". Next is enabled only inside
                // min..max and on a multiple of the step, so with min 4 a quantity of 2 shows the
                // subtotal but keeps Next disabled.
                PurchaseUIController(
                    infoText = "SUBTOTAL ($quantity)",
                    originalPrice = section.originalPrice?.let { String.format("$%.2f", it * quantity) },
                    totalText = String.format("$%.2f", section.price * quantity),
                    textVisible = true,
                    buttonEnabled = section.min <= quantity && quantity <= section.max && (quantity % step(section)) == 0
                )
            } else {
                // At zero the subtotal is hidden and Next is disabled.
                PurchaseUIController(textVisible = false, buttonEnabled = false)
            }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
