/*
 * Shows the account's order history as tabs in a ViewPager, with a tickets tab always present and
 * a store tab only when Koin has a STORE_ID property. The binding lives from onCreateView to
 * onDestroyView, and the later callbacks go through _binding so they do nothing once the view is
 * gone. The shared AccountViewModel's user drives loading: a non-null user turns on
 * pull-to-refresh and fetches orders, while a null user turns it off. Each fetch shows the refresh
 * spinner until the view model's completion callback hides it.
 */
package com.sollezo.core.ui.orders

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.sollezo.core.R
import com.sollezo.core.databinding.FragmentSollezoHistoryBinding
import com.sollezo.core.extensions.argument
import com.sollezo.core.ui.orders.store.StoreOrdersFragment
import com.sollezo.core.ui.orders.tickets.TicketsFragmentMain
import com.sollezo.core.viewmodels.AccountViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.core.error.MissingPropertyException
import org.koin.java.KoinJavaComponent

class SollezoOrdersFragment : Fragment() {

  companion object {
    const val ARG_SHOW_TOOLBAR = "SHOW_TOOLBAR"

    @JvmStatic
    fun newInstance() = SollezoOrdersFragment()
  }

  /**
   * Read once when the fragment is constructed; a missing property becomes null, which leaves the
   * store tab out of the pager.
   */
  private val storeId = try {
    KoinJavaComponent.getKoin().getProperty<String>("STORE_ID")
  } catch (e: MissingPropertyException) {
    null
  }

  private val viewModel: AccountViewModel by sharedViewModel()
  /**
   * Defaults to false, so the toolbar stays hidden unless the caller sets ARG_SHOW_TOOLBAR.
   */
  private val showToolbar by argument(ARG_SHOW_TOOLBAR, false)
  private var _binding: FragmentSollezoHistoryBinding? = null
  /**
   * Works only between onCreateView and onDestroyView, because outside that span the !! throws;
   * the asynchronous callbacks below use _binding instead.
   */
  private val binding get() = _binding!!
  private val pagerAdapter by lazy {
    OrdersPagerAdapter()
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = FragmentSollezoHistoryBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Cleared so the fragment does not keep the destroyed view hierarchy alive.
    _binding = null
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    _binding?.apply {
      toolbarContainer.visibility = if (showToolbar) View.VISIBLE else View.GONE
      vpOrders.adapter = pagerAdapter
      tabLayout.setupWithViewPager(vpOrders, true)
      swipeRefreshLayout.setColorSchemeColors(
        ContextCompat.getColor(requireContext(), R.color.bm_colorAccent),
        ContextCompat.getColor(requireContext(), R.color.bm_colorPrimary),
        ContextCompat.getColor(requireContext(), R.color.bm_colorAccent)
      )
    }
    // Scoped to viewLifecycleOwner, so observing stops with the view; every non-null emission
    // triggers another fetch.
    viewModel.user.observe(viewLifecycleOwner) { user ->
      _binding?.apply {
        if (user != null) {
          swipeRefreshLayout.apply {
            isEnabled = true
            setOnRefreshListener { getOrders() }
          }
          getOrders()
        } else {
          swipeRefreshLayout.isEnabled = false
        }
      }
    }
  }

  private fun getOrders() {
    _binding?.apply {
      swipeRefreshLayout.isRefreshing = true
      viewModel.getOrdersAccount {
        swipeRefreshLayout.isRefreshing = false
      }
    }
  }

  private inner class OrdersPagerAdapter : FragmentStatePagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * listOfNotNull and toMap keep insertion order, which fixes the tab order: tickets at position
     * 0 and store at position 1, or tickets alone (count 1) when storeId is null.
     */
    private val ordersFragment: Map<String, Fragment> = listOfNotNull(
      getString(R.string.tickets) to TicketsFragmentMain.newInstance(),
      storeId?.let { getString(R.string.store) to StoreOrdersFragment.newInstance() }
    ).toMap()

    /**
     * elementAt walks the values in the same order as the keys, so each page lines up with the
     * title that getPageTitle returns.
     */
    override fun getItem(position: Int) =
      ordersFragment.values.elementAt(position)

    override fun getCount() =
      ordersFragment.size

    override fun getPageTitle(position: Int): CharSequence? =
      ordersFragment.keys.elementAt(position)
  }
}
