/*
 * Builds the ticketing home screen: a looping pager of recommended events, lists of upcoming
 * events, suggested events, leagues and categories, and the flow that starts a purchase or
 * pre-sale when an event is tapped. BMHomeViewModel.homeEvents feeds every list and the pager in
 * one pass, and pagerPosition keeps the pager page in the view model. Event taps from the pager
 * and from the upcoming and suggested rows all go through onEventClicked, which compares sale and
 * promotion timestamps with the current time in epoch seconds. When a pre-sale needs a login
 * first, the chosen event is kept in selectedEvent and reopened from onActivityResult once the
 * login succeeds.
 */
package com.prilero.prilero.ui.home

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentPagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.sollezo.core.extensions.formatISODate
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.services.SollezoMemoryService
import com.sollezo.core.ui.auth.SollezoLoginActivity
import com.sollezo.core.ui.dialogs.BMGenericDialogFragment
import com.sollezo.core.ui.dialogs.DialogButton
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.tickets.models.BMCategory
import com.sollezo.tickets.models.BMEvent
import com.sollezo.tickets.models.BMLeague
import com.sollezo.tickets.models.PurchaseInput
import com.sollezo.tickets.ui.presale.PreSaleActivity
import com.sollezo.tickets.ui.purchase.PurchaseActivity
import com.bumptech.glide.Glide
import com.prilero.prilero.R
import com.prilero.prilero.databinding.FragmentBmHomeBinding
import com.prilero.prilero.databinding.ItemBmHomeCategoryBinding
import com.prilero.prilero.databinding.ItemBmHomeLeagueBinding
import com.prilero.prilero.databinding.ItemBmHomeNextEventBinding
import com.prilero.prilero.ui.search.BMSearchActivity
import com.prilero.prilero.ui.search.BMSearchPathActivity
import com.prilero.prilero.ui.search.BMSearchPathMode
import com.prilero.prilero.viewmodels.BMHomeViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class BMHomeFragment : Fragment() {

    companion object {
        @JvmStatic
        fun newInstance() = BMHomeFragment()
    }

    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is null outside that
     * window.
     */
    private var _binding: FragmentBmHomeBinding? = null
    /**
     * The !! throws if the binding is read before onCreateView or after onDestroyView, so
     * callbacks that can outlive the view must not use it.
     */
    private val binding: FragmentBmHomeBinding get() = _binding!!

    internal val homeViewModel: BMHomeViewModel by viewModel()
    private val bmMemoryServices: SollezoMemoryService by inject()

    /**
     * The adapters are created with the fragment rather than with its view, so they survive
     * onDestroyView and are attached again to the new RecyclerViews in onViewCreated.
     */
    private val nextEventsAdapter = BMHomeNextEventsAdapter()
    private val leagueAdapter = BMHomeLeagueAdapter()
    private val categoryAdapter = BMHomeCategoryAdapter()
    /**
     * Reuses the upcoming-events adapter type, so suggested rows get the same layout, status badge
     * and tap handling.
     */
    private val suggestedEventsAdapter = BMHomeNextEventsAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentBmHomeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.rvNextEvents.adapter = nextEventsAdapter
        binding.rvSuggestedEvents.adapter = suggestedEventsAdapter
        binding.rvLeagues.adapter = leagueAdapter
        binding.rvCategory.adapter = categoryAdapter

        binding.searchCard.setOnClickListener {
            BMSearchActivity.start(requireActivity())
        }

        // Detects a single tap on the recommended pager and opens the event on the current page,
        // separating taps from swipes.
        val gestureDetector = GestureDetector(requireContext(), object : GestureDetector.SimpleOnGestureListener() {
            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                val events = homeViewModel.homeEvents.value
                // Nothing happens when homeEvents has no value yet or the recommended list is
                // empty. Because the pager's positions run far past the list size, the page index
                // is reduced modulo the size: with 3 events, page 7 maps to 7 % 3 = 1, the second
                // event.
                events?.recommended?.takeIf { it.isNotEmpty() }?.let { recommended ->
                    onEventClicked(recommended[binding.vpRecommended.currentItem % recommended.size])
                }

                return super.onSingleTapConfirmed(e)
            }
        })

        // Returning false leaves the event unconsumed, so the ViewPager still gets every touch and
        // swiping keeps working while the detector only watches for taps.
        binding.vpRecommended.setOnTouchListener { _, motionEvent ->
            gestureDetector.onTouchEvent(motionEvent)
            false
        }

        homeViewModel.homeEvents.nonNullObserve(viewLifecycleOwner) {
            // Endless carousel: positions wrap around the recommended list
            binding.vpRecommended.adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
                // An empty list reports 0 pages; otherwise Int.MAX_VALUE pages let the user keep
                // swiping in either direction through the same few events.
                override fun getCount(): Int = if (it.recommended.isEmpty()) 0 else Int.MAX_VALUE

                // Maps a page to an event with the same modulo as the tap handler, so the page
                // shown and the event opened always match.
                override fun getItem(position: Int): Fragment = BMRecommendedEventFragment.newInstance(it.recommended[position % it.recommended.size])
            }

            // Each page change is stored in the view model, so the current page can be restored
            // from pagerPosition after the view is recreated.
            binding.vpRecommended.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)

                    homeViewModel.setPagerPosition(position)
                }
            })

            nextEventsAdapter.setItems(it.upcoming)
            leagueAdapter.setItems(it.leagues)
            suggestedEventsAdapter.setItems(it.suggested)
            categoryAdapter.setItems(it.categories)

            // Gets the real number of recommended events rather than the pager's page count, so
            // the indicator shows one dot per event.
            binding.vpIndicator.setUpWithViewPager(binding.vpRecommended, true, it.recommended.size)

            // The loading view is swapped for the content only once the first non-null homeEvents
            // value arrives.
            binding.progressView.visibility = View.GONE
            binding.contentView.visibility = View.VISIBLE
        }

        homeViewModel.pagerPosition.nonNullObserve(viewLifecycleOwner) {
            // onPageSelected writes the position into the view model and this observer reads it
            // back; the inequality check skips the redundant setCurrentItem when the pager is
            // already on that page.
            if (binding.vpRecommended.currentItem != it) {
                binding.vpRecommended.setCurrentItem(it, true)
            }
        }
    }

    /**
     * Remembers the last tapped event so the pre-sale can be reopened after a login that returns
     * through onActivityResult.
     */
    private var selectedEvent: BMEvent? = null

    private fun onEventClicked(event: BMEvent) {
        selectedEvent = event

        // Converts milliseconds to seconds, so startSaleDate and promotionDate are compared as
        // epoch seconds.
        val now = System.currentTimeMillis() / 1000

        // The pre-sale counts as started only if showPromotion is positive and a promotionDate
        // exists and is already past; a null promotionDate gives false.
        val didPreSale = event.showPromotion > 0 && event.promotionDate?.let { promotionDate -> promotionDate < now } ?: false
        // Status 2 marks a canceled event
        val didStartSale = event.startSaleDate < now && event.status != 2

        // Both sales open lets the user choose in a dialog; only one open goes straight to it;
        // neither open does nothing, so tapping a not-yet-on-sale event has no effect.
        if (didPreSale && didStartSale) {
            BMGenericDialogFragment.newInstance(
                DialogSettings(
                    type = DialogType.ALERT,
                    message = getString(R.string.event_options_message),
                    title = getString(R.string.event_options),
                    positiveButton = DialogButton(
                        getString(R.string.pre_sale),
                        onClick = {
                            openPreSale(event)
                        }
                    ),
                    negativeButton = DialogButton(
                        getString(R.string.normal_sale),
                        onClick = {
                            openPurchase(event)
                        }
                    )
                )
            ).show(childFragmentManager, BMGenericDialogFragment.TAG)
        } else if (didStartSale) {
            openPurchase(event)
        } else if (didPreSale) {
            openPreSale(event)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Returning from a successful login started for the pre-sale
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // selectedEvent was set by onEventClicked before the login prompt in openPreSale could
            // appear, but it is null when the fragment was recreated in between.
            selectedEvent?.let { openPreSale(it) }
        }
    }

    /**
     * Only the event id, as a string, is handed to the purchase screen.
     */
    private fun openPurchase(event: BMEvent) {
        PurchaseActivity.start(
            activity,
            PurchaseInput(
                eventID = event.id.toString(),
            )
        )
    }

    /**
     * A pre-sale needs a signed-in user with a public key; a missing user, a null key or an empty
     * key all lead to the login prompt instead.
     */
    private fun openPreSale(event: BMEvent) {
        // Accepting starts the login from this fragment, so its result comes back to this
        // fragment's onActivityResult, which then calls this method again for selectedEvent.
        if (bmMemoryServices.bmUser?.publicKey.isNullOrEmpty()) {
            BMGenericDialogFragment.newInstance(
                DialogSettings(
                    type = DialogType.ALERT,
                    title = getString(R.string.pre_sale),
                    message = getString(R.string.event_pre_sale_message),
                    positiveButton = DialogButton(
                        getString(R.string.accept),
                        onClick = {
                            SollezoLoginActivity.startFromFragment(this)
                        }
                    )
                )
            ).show(childFragmentManager, BMGenericDialogFragment.TAG)
        } else {
            // With a public key present the event object itself is passed on, not just its id as
            // in openPurchase.
            PreSaleActivity.start(activity, event)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive while the fragment
        // lives on.
        _binding = null
    }

    /**
     * Declared as an inner class so its holders can call the fragment's onEventClicked.
     */
    inner class BMHomeNextEventsAdapter : RecyclerView.Adapter<HomeNextEventHolder>() {

        private val items = arrayListOf<BMEvent>()

        /**
         * Replaces the whole contents and redraws every row; an empty list clears the section.
         */
        fun setItems(events: List<BMEvent>) {
            items.clear()
            items.addAll(events)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeNextEventHolder = HomeNextEventHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_bm_home_next_event, parent, false)
        )

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: HomeNextEventHolder, position: Int) {
            holder.bind(items[position])
        }
    }

    inner class BMHomeLeagueAdapter : RecyclerView.Adapter<HomeLeagueHolder>() {

        private val items = arrayListOf<BMLeague>()

        fun setItems(leagues: List<BMLeague>) {
            items.clear()
            items.addAll(leagues)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeLeagueHolder = HomeLeagueHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_bm_home_league, parent, false)
        )

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: HomeLeagueHolder, position: Int) {
            holder.bind(items[position])
        }
    }

    inner class BMHomeCategoryAdapter : RecyclerView.Adapter<HomeCategoryHolder>() {

        private val items = arrayListOf<BMCategory>()

        fun setItems(categories: List<BMCategory>) {
            items.clear()
            items.addAll(categories)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HomeCategoryHolder = HomeCategoryHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_bm_home_category, parent, false)
        )

        override fun getItemCount(): Int = items.size

        override fun onBindViewHolder(holder: HomeCategoryHolder, position: Int) {
            holder.bind(items[position])
        }
    }

    /**
     * Fills one upcoming or suggested event row with its image, place, message, a status badge and
     * date information.
     */
    inner class HomeNextEventHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemBmHomeNextEventBinding.bind(view)

        fun bind(event: BMEvent) {
            // The listener is set again on every bind, so a recycled row always opens the event it
            // currently shows.
            binding.root.setOnClickListener { onEventClicked(event) }

            Glide.with(binding.root)
                .load(event.image)
                .into(binding.ivEvent)

            binding.tvEventName.text = event.name
            // The city and state are joined with a comma as they stand, with no handling for
            // missing values.
            binding.tvEventCity.text = "${event.venueCity}, ${event.venueState}"
            binding.tvEventPrice.text = event.message

            // Repeats the same sale-window test as onEventClicked, so the badge matches what a tap
            // would do.
            val now = System.currentTimeMillis() / 1000
            val didStartSale = event.startSaleDate < now && event.status != 2
            val didPreSale = event.showPromotion > 0 && event.promotionDate?.let { promotionDate -> promotionDate < now } ?: false
            val notComingSoon = didStartSale || didPreSale

            binding.statusCard.visibility = View.VISIBLE
            // Branch order decides the badge. Example: status 1 with sales open shows the sold-out
            // label; status 0 with only the pre-sale open falls through to the pre-sale label;
            // status 0 with only the normal sale open reaches else and hides the badge.
            when {
                !notComingSoon -> {
                    binding.tvStatus.text = binding.root.context.getString(R.string.coming_soon)
                    binding.statusCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.bm_event_status_coming_soon
                        )
                    )
                    binding.statusCard.setStrokeColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.bm_event_status_coming_soon_stroke
                        )
                    )
                }
                // Reached only when some sale has started, so a sold-out event whose sale has not
                // begun still shows coming soon.
                notComingSoon && event.status == 1 -> {
                    binding.tvStatus.text = binding.root.context.getString(R.string.sold_out)
                    binding.statusCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.bm_event_status_sold_out
                        )
                    )
                    binding.statusCard.setStrokeColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.bm_event_status_sold_out_stroke
                        )
                    )
                }
                notComingSoon && event.status == 2 -> {
                    binding.tvStatus.text = binding.root.context.getString(R.string.canceled)
                    binding.statusCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.bm_event_status_canceled
                        )
                    )
                    binding.statusCard.setStrokeColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.bm_event_status_canceled_stroke
                        )
                    )
                }
                // Reached only for an open pre-sale whose status is neither 1 nor 2.
                didPreSale -> {
                    binding.tvStatus.text = binding.root.context.getString(R.string.pre_sale)
                    binding.statusCard.setCardBackgroundColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.bm_event_status_pre_sale
                        )
                    )
                    binding.statusCard.setStrokeColor(
                        ContextCompat.getColor(
                            binding.root.context,
                            R.color.bm_event_status_pre_sale_stroke
                        )
                    )
                }
                else -> {
                    // An event whose normal sale is open and that has no other status shows no
                    // badge at all.
                    binding.statusCard.visibility = View.GONE
                }
            }

            binding.tvEventInfo.visibility = View.VISIBLE
            // A dateless value of 0 shows the formatted date with the venue, 2 shows a fixed text
            // with the venue, and any other value hides the line.
            when (event.dateless) {
                0 -> {
                    binding.tvEventInfo.text = "${event.date.formatISODate("dd MMM HH:mm 'hrs'", true)} | ${event.venueName}"
                }
                2 -> {
                    binding.tvEventInfo.text = "Fecha por definir | ${event.venueName}"
                }
                else -> {
                    binding.tvEventInfo.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Shows a league's alias and image; a tap opens a path search for that league.
     */
    inner class HomeLeagueHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemBmHomeLeagueBinding.bind(view)

        fun bind(league: BMLeague) {
            binding.tvLeague.text = league.alias

            Glide.with(binding.root)
                .load(league.image)
                .into(binding.ivLeague)

            // The search is opened with the league's path in team mode; the empty string and false
            // are passed on as they stand.
            binding.root.setOnClickListener {
                BMSearchPathActivity.start(
                    binding.root.context,
                    league.path,
                    BMSearchPathMode.Team,
                    "",
                    false
                )
            }
        }
    }

    /**
     * Shows a category's name and image; a tap opens the search with the category name.
     */
    inner class HomeCategoryHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemBmHomeCategoryBinding.bind(view)

        fun bind(category: BMCategory) {
            binding.tvCategory.text = category.name

            Glide.with(binding.root)
                .load(category.image)
                .into(binding.ivCategory)

            binding.root.setOnClickListener {
                // The row's context has to be a FragmentActivity, or this cast throws when the row
                // is tapped.
                BMSearchActivity.start(binding.root.context as FragmentActivity, category.name)
            }
        }
    }

}
