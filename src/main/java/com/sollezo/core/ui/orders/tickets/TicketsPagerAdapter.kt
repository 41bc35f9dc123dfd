/*
 * Creates the two pages as TicketsFragment instances, and each page receives its own position as
 * the tab argument.
 */
package com.sollezo.core.ui.orders.tickets

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class TicketsPagerAdapter(fragmentManager: Fragment) : FragmentStateAdapter(fragmentManager) {
    override fun getItemCount(): Int {
        return 2
    }
    override fun createFragment(position: Int): Fragment {
        return TicketsFragment.newInstance(position)
    }
}
