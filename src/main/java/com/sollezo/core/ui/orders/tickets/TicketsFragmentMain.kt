/*
 * Hosts the ticket lists as two swipeable tabs. A ViewPager2 is driven by TicketsPagerAdapter, and
 * a TabLayout is linked to it through TabLayoutMediator, which asks for a label for each page
 * position. All of the layout wiring happens in onCreateView, and the fragment keeps no state of
 * its own.
 */
package com.sollezo.core.ui.orders.tickets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.sollezo.core.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class TicketsFragmentMain : Fragment() {
    companion object {
        @JvmStatic
        fun newInstance(): TicketsFragmentMain {
            return TicketsFragmentMain()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_tickets_main, container, false)
        val viewPagerMain = rootView.findViewById<ViewPager2>(R.id.vpMain)
        val tabLayoutMain = rootView.findViewById<TabLayout>(R.id.tlMain)
        // The adapter is tied to this fragment, so the tab fragments are its children and go with
        // its view.
        val pagerAdapter = TicketsPagerAdapter(this)

        viewPagerMain.adapter = pagerAdapter
        // The adapter must be set before attach(), because TabLayoutMediator rejects a ViewPager2
        // that has no adapter. Position 0 is labelled active purchases and 1 past purchases. Any
        // other position throws, so this must stay in step with the adapter's count of two.
        TabLayoutMediator(tabLayoutMain, viewPagerMain) { tab, position ->
            tab.text = when (position) {
                0 -> "Compras activas"
                1 -> "Compras pasadas"
                else -> throw IndexOutOfBoundsException("Posicion Invalida")
            }
        }.attach()
        return rootView
    }
}
