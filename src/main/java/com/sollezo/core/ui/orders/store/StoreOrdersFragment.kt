/*
 * Shows the user's store orders in a RecyclerView and opens OrderDetailsActivity for a tapped
 * order. The AccountViewModel is shared with the host activity, and whenever its user is observed
 * through nonNullObserve, the fragment asks that view model for the user's store orders. The
 * result is passed to the adapter. The view binding is valid only between onCreateView and
 * onDestroyView.
 */
package com.sollezo.core.ui.orders.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sollezo.core.databinding.FragmentStoreOrdersBinding
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.viewmodels.AccountViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class StoreOrdersFragment : Fragment() {
    private val accountViewModel: AccountViewModel by sharedViewModel()
    /**
     * Built on first use in onViewCreated and kept on the fragment, so the same adapter is
     * reattached when the view is recreated.
     */
    private val orderAdapter: StoreOrderAdapter by lazy {
        StoreOrderAdapter { order ->
            OrderDetailsActivity.start(requireActivity(), order)
        }
    }

    private var _binding: FragmentStoreOrdersBinding? = null
    /**
     * Throws if it is read before onCreateView or after onDestroyView, because _binding is null
     * outside that span.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentStoreOrdersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvStoreOrders.adapter = orderAdapter
        accountViewModel.user.nonNullObserve(viewLifecycleOwner) {
            accountViewModel.getUserStoreOrders { response ->
                if (isVisible) {
                    response.response?.let {
                        orderAdapter.setOrders(requireContext(), it)
                    }
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view tree so the fragment, which can outlive its view, does not keep it
        // alive.
        _binding = null
    }

    companion object {
        @JvmStatic
        fun newInstance() = StoreOrdersFragment()
    }
}
