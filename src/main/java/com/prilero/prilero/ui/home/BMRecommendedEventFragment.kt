/*
 * Shows one recommended event in its own fragment. newInstance puts the event into the arguments
 * bundle, and the argument delegate reads it back. onCreateView inflates the layout, and
 * onViewCreated fills in the image, name, date-and-venue line and city line. The binding exists
 * only between onCreateView and onDestroyView.
 */
package com.prilero.prilero.ui.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.formatISODate
import com.sollezo.core.extensions.withArguments
import com.sollezo.tickets.models.BMEvent
import com.bumptech.glide.Glide
import com.prilero.prilero.databinding.FragmentBmRecommendedEventBinding

class BMRecommendedEventFragment : Fragment() {

    private var _binding: FragmentBmRecommendedEventBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    private val event: BMEvent by argument(ARG_EVENT)

    companion object {
        private const val ARG_EVENT = "EVENT"

        @JvmStatic
        fun newInstance(event: BMEvent) =
            BMRecommendedEventFragment().withArguments(
                ARG_EVENT to event
            )

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBmRecommendedEventBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            Glide.with(this@BMRecommendedEventFragment)
                .load(event.image)
                .into(ivRecommended)
            tvRecommendedEvent.text = event.name

            // Picks the venue line from dateless. A value of 0 prints the formatted date and then
            // the venue. A value of 2 replaces the date with a fixed pending-date label. Any other
            // value hides the line. For example, dateless 2 with venue Arena shows "Fecha por
            // definir | Arena".
            when (event.dateless){
                0 -> tvRecommendedVenue.text =
                    String.format("%s | %s",
                        event.date.formatISODate("dd MMM HH:mm 'hrs'", true),
                        event.venueName)
                2 -> tvRecommendedVenue.text =
                    "Fecha por definir | " + event.venueName
                else -> {
                   tvRecommendedVenue.visibility = View.GONE
                }
            }

            tvRecommendedCity.text =
                event.venueCity + ", " + event.venueState
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
