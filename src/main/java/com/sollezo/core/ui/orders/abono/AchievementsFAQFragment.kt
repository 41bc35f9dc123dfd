/*
 * Shows a description and a scrolling list of FAQ items passed in through the fragment's
 * arguments, with a back button. newInstance packs the text and the list into a Bundle, and
 * onCreate unpacks them into fields. onViewCreated then pushes those fields into the inflated
 * views and wires the back button. The view binding exists only between onCreateView and
 * onDestroyView, so setUI and initListeners must run inside that window.
 */
package com.sollezo.core.ui.orders.abono

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sollezo.core.databinding.FragmentAchievementsFAQBinding
import java.io.Serializable

class AchievementsFAQFragment : Fragment() {
    private var description: String? = null
    private var itemsFaq: List<ItemFaqAchievement>? = null

    private var _binding: FragmentAchievementsFAQBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, when _binding is null.
     */
    private val binding get() = _binding!!

    companion object {
        const val ARG_DESCRIPTION = "ARG_DESCRIPTION"
        const val ARG_ITEMS_FAQ = "ARG_ITEMS_FAQ"

        @JvmStatic
        fun newInstance(description: String, itemsFaq: List<ItemFaqAchievement>): AchievementsFAQFragment =
            AchievementsFAQFragment().apply {
                arguments =
                    Bundle().apply {
                        putString(ARG_DESCRIPTION, description)
                        // The list is stored as a Serializable, so the runtime class of the passed
                        // list must implement Serializable or this cast fails.
                        putSerializable(ARG_ITEMS_FAQ, itemsFaq as Serializable)
                    }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            description = it.getString(ARG_DESCRIPTION)
            // as? gives null when the key is absent or holds another type, and setUI then falls
            // back to an empty list.
            itemsFaq = it.getSerializable(ARG_ITEMS_FAQ) as? List<ItemFaqAchievement>
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentAchievementsFAQBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view hierarchy, which is destroyed while the fragment object itself may
        // live on.
        _binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setUI()
        initListeners()
    }

    private fun setUI() {
        with(binding) {
            tvDescription.text = this@AchievementsFAQFragment.description
            rvFaqItems.adapter = AchievementsFaqAdapter(this@AchievementsFAQFragment.itemsFaq ?: emptyList())
        }
    }

    private fun initListeners() {
        with(binding) {
            btnBack.setOnClickListener {
                // Pops the top back-stack entry. When this fragment was opened from
                // AchievementsFragment, that entry is its replace transaction, so the previous
                // fragment returns with the reverse slide animations.
                requireActivity().supportFragmentManager.popBackStack()
            }
        }
    }
}
