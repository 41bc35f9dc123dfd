/*
 * Drives the home screen: a hero card plus horizontal rows of popular events, sport teams, sport
 * events, festivals, concerts, tours, highlights, upcoming and theater events, all filtered by a
 * category chip row. onCreateView builds every adapter, selects the "All" chip and then observes
 * the view model's homeEvents. Each non-null response is stored in homeEvents, and setDataInUI
 * redraws every section from it, as does every chip tap. Taps on events or teams may first pass
 * through a queue, then route by tags, type and badges to presale, open-sale, coming-soon or
 * search screens. onViewCreated also asks for notification permission and registers a push token
 * once per user public key, using shared preferences.
 */
package com.prilero.prilero.ui.homev2

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.DynamicDrawableSpan
import android.text.style.ImageSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SeekBar
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.datasources.NotificationRequest
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.models.QueueItInfo
import com.sollezo.core.queueit.QueueIt
import com.sollezo.core.services.SollezoMemoryService
import com.sollezo.core.ui.auth.SollezoLoginActivity
import com.sollezo.core.ui.dialogs.BMGenericDialogFragment
import com.sollezo.core.ui.dialogs.DialogButton
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.tickets.models.BMEventV2
import com.sollezo.tickets.models.BMHomeV2EventsResponse
import com.sollezo.tickets.models.BMTeam
import com.sollezo.tickets.models.QueueItemType
import com.sollezo.tickets.models.TeamEventItem
import com.sollezo.tickets.models.getQueueInfo
import com.sollezo.tickets.ui.events.EventSkeletonLoaderActivity
import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessaging
import com.prilero.prilero.R
import com.prilero.prilero.databinding.FragmentBMHomeV2Binding
import com.prilero.prilero.ui.homev2.utils.BMHomeBadge
import com.prilero.prilero.ui.homev2.utils.BadgeUtils
import com.prilero.prilero.ui.homev2.utils.HomeFiltersUtil
import com.prilero.prilero.ui.homev2.utils.SeekBarUtil
import com.prilero.prilero.ui.main.EventLoadingActivity
import com.prilero.prilero.ui.main.StatusBarColorChangeListener
import com.prilero.prilero.ui.search.BMSearchActivity
import com.prilero.prilero.ui.search.LoadingSearchActivity
import com.prilero.prilero.viewmodels.BMHomeViewV2Model
import com.prilero.prilero.viewmodels.MainViewModel
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import kotlin.random.Random

/**
 * Has to be created through newInstance or the no-argument constructor, because the system
 * recreates fragments reflectively. Almost all state lives in lateinit views and adapters that
 * onCreateView sets up, so no drawing method may run before the view exists.
 */
class BMHomeV2Fragment : Fragment() {
    /**
     * Assigned in onCreateView. Every set* method and listener reads it, so any call made before
     * inflation throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentBMHomeV2Binding
    /**
     * Written only by onEventSelected and read by onActivityResult. If a result arrives before any
     * event was tapped, the lateinit read throws.
     */
    private lateinit var selectedEvent: BMEventV2
    /**
     * Read again at every use through bmUser?.publicKey, so a login that happens between two calls
     * is picked up by the later call.
     */
    private val bmMemoryServices by inject<SollezoMemoryService>()
    /**
     * Only its appSection LiveData is used, as a gate in openPurchase before an "event"-type item
     * is routed.
     */
    private val mainViewModel: MainViewModel by viewModel()
    private lateinit var categoriesAdapter: CategoriesAdapter
    private lateinit var popularAdapter: PopularAdapter

    private lateinit var soccerTeamAdapter: SportTeamsAdapter
    private lateinit var baseballTeamAdapter: SportTeamsAdapter
    private lateinit var basketballTeamAdapter: SportTeamsAdapter
    private lateinit var sportEventAdapter: LargeEventsSportAdapter

    private lateinit var festivalsEventAdapter: LargeEventsFestivalAdapter
    private lateinit var concertEventAdapter: DetailedEventAdapter
    private lateinit var tourEventAdapter: LargeEventsAdapter

    private lateinit var highlightEventAdapter: DetailedEventAdapter
    private lateinit var nextEventAdapter: LargeEventsAdapter

    private lateinit var theaterEventAdapter: DetailedEventAdapter

    /**
     * Index order is a contract: onItemSelected maps positions 0 to 3 to All, Sports, Music and
     * Theater, and resetCategorySelected treats index 0 as All. The isSelected flag on these
     * entries is the state that the chip taps toggle.
     */
    private val categories = listOf(
        EventCategory.All,
        EventCategory.Sports,
        EventCategory.Music,
        EventCategory.Theater
    )
    /**
     * The latest non-null response from the view model. Every set* method does nothing while it is
     * still null, for example during the first onItemSelected(0) call made from initAdapters.
     */
    private var homeEvents: BMHomeV2EventsResponse? = null
    /**
     * Cached by getHeroEvent and read by getPopularEvents, which leaves out any popular event with
     * the same name. It is written only when a hero is found, so after a lookup that finds nothing
     * it still holds the previous hero.
     */
    private var heroEvent: BMEventV2? = null
    /**
     * Starts with two blank placeholder events, so the popular row shows two skeleton cards before
     * any data arrives. setPopulars replaces it once real populars exist.
     */
    private var popularList: MutableList<BMEventV2> = mutableListOf(
        getEmptyEventForSkeleton(),
        getEmptyEventForSkeleton()
    )
    /**
     * Each list below starts empty and is handed to its adapter in initAdapters. Later redraws
     * reassign both the field and the adapter's list property and then call notifyDataSetChanged.
     */
    private var soccerTeams: List<BMTeam> = mutableListOf()
    private var baseballTeams: List<BMTeam> = mutableListOf()
    private var basketballTeams: List<BMTeam> = mutableListOf()
    private var sportEvents: List<BMEventV2> = mutableListOf()
    private var festivalEvents: List<BMEventV2> = mutableListOf()
    private var concertEvents: List<BMEventV2> = mutableListOf()
    private var highlightEvents: List<BMEventV2> = mutableListOf()
    private var tourEvents: List<BMEventV2> = mutableListOf()
    private var nextEvents: List<BMEventV2> = mutableListOf()
    private var theaterEvents: List<BMEventV2> = mutableListOf()

    /**
     * Controls which sections are visible and how the hero and populars are filtered. Only
     * onItemSelected and resetCategorySelected change it.
     */
    private var categorySelected: EventCategory = EventCategory.All
    val homeViewModel: BMHomeViewV2Model by viewModel()

    /**
     * The order matters. The binding must exist before initAdapters. initAdapters ends with
     * onItemSelected(0), which draws once while homeEvents is still null. getData is registered
     * last, so the first response redraws over fully built adapters.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (requireActivity() as? StatusBarColorChangeListener)?.changeStatusBarColor(R.color.bg_home)
        // attachToParent is false because the fragment manager attaches the returned root itself.
        binding = FragmentBMHomeV2Binding.inflate(inflater, container, false)
        val view = binding.root

        // Clears every chip so that onItemSelected(0) below selects All. For example, if index 0
        // were still selected from an earlier view, onItemSelected(0) would return at its first
        // check and categorySelected would not be reset.
        categories.forEachIndexed { index, _ ->
            categories[index].isSelected = false
        }
        initAdapters()
        initListeners()
        getData()
        return view
    }

    /**
     * Registered as a property initializer, which runs while the fragment is being constructed;
     * the Activity Result API requires registration before the fragment is created. The callback
     * ignores the grant result, so a denial has no effect on this screen.
     */
    private val requestPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { _ -> }

    /**
     * The push-token check runs after the view exists because generateToken observes through
     * viewLifecycleOwner.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        askNotificationPermission()
        // The same preferences file holds the last registered token and the public key it was
        // registered for. generateToken writes both together.
        val sharedPrefs: SharedPreferences =
            requireActivity().getSharedPreferences(
                "SHARED_PREF_KEY_EVENT",
                Context.MODE_PRIVATE
            )
        val tempPublicKey = sharedPrefs.getString("publicKey", "")
        val publicKey = bmMemoryServices.bmUser?.publicKey

        // Clears the stored token when nobody is logged in or the stored key differs from the
        // current user's key. Example: the stored key is A and user B is logged in, so the token
        // is cleared and the check below registers a new one for B.
        if (publicKey == null || !tempPublicKey.equals(publicKey)) {
            sharedPrefs
                .edit()
                .putString("TOKEN_FIREBASE", "")
                .apply()
        }

        val token = sharedPrefs.getString("TOKEN_FIREBASE", "")
        // A new token is requested only when a user is logged in and no token is stored. After a
        // logout the token is cleared, and nothing is registered until a user is known again.
        if (token.equals("") && publicKey != null)
            generateToken()
    }

    /**
     * Uses the older result callback. A result with request code 1001 and RESULT_OK reopens the
     * presale for the last tapped event, and openPreSale checks the public key again before going
     * further.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK)
            openPreSale(selectedEvent)
    }

    /**
     * Every row gets a horizontal LinearLayoutManager. Event rows send taps to onEventSelected and
     * team rows send them to onTeamSelected, so the queue check and routing are shared by all
     * rows. The boolean passed to some adapters is their own option and is left as given.
     */
    private fun initAdapters() {
        categoriesAdapter = CategoriesAdapter(categories) { index -> onItemSelected(index) }
        binding.rvEventCategories.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvEventCategories.adapter = categoriesAdapter

        popularAdapter = PopularAdapter(popularList) { event ->
            onEventSelected(event)
        }
        binding.rvEventPopular.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvEventPopular.adapter = popularAdapter

        soccerTeamAdapter = SportTeamsAdapter(soccerTeams) { team -> onTeamSelected(team) }
        binding.rvSoccer.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvSoccer.adapter = soccerTeamAdapter

        baseballTeamAdapter = SportTeamsAdapter(baseballTeams) { team -> onTeamSelected(team) }
        binding.rvBaseball.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvBaseball.adapter = baseballTeamAdapter

        basketballTeamAdapter = SportTeamsAdapter(basketballTeams) { team -> onTeamSelected(team) }
        binding.rvBasketball.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvBasketball.adapter = basketballTeamAdapter

        sportEventAdapter = LargeEventsSportAdapter(sportEvents) { event -> onEventSelected(event) }
        binding.rvSportEvents.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvSportEvents.adapter = sportEventAdapter

        festivalsEventAdapter = LargeEventsFestivalAdapter(festivalEvents, true) { event -> onEventSelected(event) }
        binding.rvFestivals.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvFestivals.adapter = festivalsEventAdapter

        tourEventAdapter = LargeEventsAdapter(tourEvents, true) { event -> onEventSelected(event) }
        binding.rvTours.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvTours.adapter = tourEventAdapter

        nextEventAdapter = LargeEventsAdapter(nextEvents) { event -> onEventSelected(event) }
        binding.rvNextEvents.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvNextEvents.adapter = nextEventAdapter

        concertEventAdapter = DetailedEventAdapter(concertEvents, true) { event -> onEventSelected(event) }
        binding.rvConcerts.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvConcerts.adapter = concertEventAdapter

        highlightEventAdapter = DetailedEventAdapter(highlightEvents, true) { event -> onEventSelected(event) }
        binding.rvHighlights.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvHighlights.adapter = highlightEventAdapter

        theaterEventAdapter = DetailedEventAdapter(theaterEvents) { event -> onEventSelected(event) }
        binding.rvTheaterEvents.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvTheaterEvents.adapter = theaterEventAdapter
        // Selects All and triggers the first setDataInUI pass. Because homeEvents is null here,
        // this pass only wires the popular row's seek bar and notifies the adapters.
        onItemSelected(0)
    }

    /**
     * The category is reset before reloading, so the data that later arrives through the getData
     * observer is drawn unfiltered. The refresh spinner is stopped there, not here.
     */
    private fun refreshHome() {
        resetCategorySelected()
        homeViewModel.refreshData()
    }

    private fun getData() {
        // Tied to viewLifecycleOwner, so the observer goes away with the view and is added again
        // when the view is recreated. A null response is ignored and leaves a running
        // pull-to-refresh spinner active.
        homeViewModel.homeEvents.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                homeEvents = response
                setDataInUI()
                // Stopped only after setDataInUI has finished, so the spinner covers the whole
                // redraw.
                binding.srHomeV2.isRefreshing = false
            }
        }
    }

    private fun generateToken() {
        // Captured when the request starts, not when the token arrives, so the token is registered
        // under the key that was current at call time.
        val publicKey = bmMemoryServices.bmUser?.publicKey
        val sharedPrefs: SharedPreferences =
            requireActivity().getSharedPreferences("SHARED_PREF_KEY_EVENT", Context.MODE_PRIVATE)

        // The callback is asynchronous and may run after the fragment has been stopped or
        // detached, which is why the lifecycle is checked before anything is done.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            try {
                // Returns without saving. Because no token is stored, the next onViewCreated with
                // a logged-in user tries again.
                if (!this.isAdded || !lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    return@addOnCompleteListener
                }

                if (task.isSuccessful) {
                    // Reached only when the task succeeded, which is when a result is present.
                    val fcmToken = task.result!!
                    // A missing public key is sent as an empty string. onViewCreated only calls
                    // this method when a key exists, but the key is read again here.
                    homeViewModel.saveToken(
                        NotificationRequest(
                            pushNotificationID = fcmToken,
                            publicKey = publicKey ?: ""
                        )
                    )

                    // One-shot observer. A null value is ignored while the save is pending. true
                    // stores the token together with the key that onViewCreated compares against.
                    // Any non-null value then removes the observer, so false leaves nothing stored
                    // and a later onViewCreated retries.
                    val tokenSavedObserver = object : Observer<Boolean?> {
                        override fun onChanged(isSaved: Boolean?) {
                            if (isSaved != null) {
                                if (isSaved) {
                                    sharedPrefs.edit()
                                        .putString("TOKEN_FIREBASE", fcmToken)
                                        .putString("publicKey", publicKey)
                                        .apply()
                                }
                                homeViewModel.tokenSaved.removeObserver(this)
                            }
                        }
                    }

                    // viewLifecycleOwner throws IllegalStateException when there is no view, and
                    // that exception is caught below.
                    if (isAdded) {
                        homeViewModel.tokenSaved.observe(viewLifecycleOwner, tokenSavedObserver)
                    }
                }
            } catch (e: IllegalStateException) {
                // Catches the IllegalStateException that lifecycle and view-owner access throw
                // once the view or the host is gone. The token is then left unsaved.
                Log.e("BMHomeV2Fragment", "Error al generar token: ${e.message}")
            }
        }
    }

    /**
     * The order matters. setHero runs first so that heroEvent is set before setPopulars removes
     * the hero from the popular row. Both setTheaterEvents and setHighlights load the discover
     * list into nextEvents, depending on the category.
     */
    private fun setDataInUI() {
        setHero()
        setPopulars()
        setSportTeams()
        setMusicEvents()
        setTheaterEvents()
        setHighlights()
    }

    /**
     * Declared inside the fragment so it can reach requireContext. It appends two spaces and
     * covers the last one with the drawable at its intrinsic size, aligned to the text bottom.
     * Example: "Hi" has length 2; after the append it has length 4, and the span covers index 3 to
     * 4. A missing resource makes the !! throw.
     */
    fun SpannableStringBuilder.appendImage(drawableResId: Int): SpannableStringBuilder {
        val drawable = ContextCompat.getDrawable(requireContext(), drawableResId)
        drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
        val imageSpan = ImageSpan(drawable!!, DynamicDrawableSpan.ALIGN_BOTTOM)
        append("  ")
        setSpan(imageSpan, length-1, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
        return this
    }

    /**
     * Controls the visibility of the theater and upcoming-events title wrappers from the current
     * list fields, not from the new response. Because those fields keep their old data when a new
     * list is empty, a wrapper stays visible in that case.
     */
    private fun setTheaterTitles() {
        if (theaterEvents.isNotEmpty()) {
            binding.llTheaterWrapper.visibility = View.VISIBLE
            // The two leading spaces leave room before the title text.
            val text = SpannableStringBuilder()
                .append("  ")
                .append(getString(R.string.theater_title_section))
            binding.tvTheater.text = text
        } else {
            binding.llTheaterWrapper.visibility = View.GONE
        }

        if (nextEvents.isNotEmpty()) {
            binding.llNextEventsWrapper.visibility = View.VISIBLE
            val text = SpannableStringBuilder()
                .append(getString(R.string.next_events_title_section))
            binding.tvNextEvents.text = text
        } else {
            binding.llNextEventsWrapper.visibility = View.GONE
        }
    }

    /**
     * Called once from onCreateView. Pull-to-refresh goes through refreshHome, so every refresh
     * also returns to the All category.
     */
    private fun initListeners() {
        binding.cvSearch.setOnClickListener {
            BMSearchActivity.start(requireActivity())
        }

        binding.srHomeV2.setOnRefreshListener {
            refreshHome()
        }
    }

    /**
     * The checks run in order and each match returns. First, an item tagged "artista" that has an
     * artist opens that artist's page. Second, a multi-date item, marked by
     * filterDuplicatedEvents, opens search by name. Otherwise the item's type decides. A type
     * other than "event", "team" or "liga" does nothing.
     */
    private fun openPurchase(event: BMEventV2) {
        if (event.tags.contains("artista") && event.artist != null) {
            LoadingSearchActivity.start(requireActivity(), event.artist!!.path, true)
            return
        }

        // isNullOrFalse is negated, so this branch runs only when multiDateEvent is exactly true.
        if (!isNullOrFalse(event.multiDateEvent)) {
            BMSearchActivity.start(requireActivity(), event.name)
            return
        }

        // For "event", routing waits for the first non-null appSection value. It then removes all
        // of this owner's observers on that LiveData, so the route runs at most once per tap.
        when (event.type) {
            "event" ->
                mainViewModel.appSection.nonNullObserve(viewLifecycleOwner) {
                    mainViewModel.appSection.removeObservers(viewLifecycleOwner)
                    childFragmentManager.beginTransaction().apply {
                        // Badges are lowercased before they are compared with string resources, so
                        // a resource matches only if it is written in lowercase.
                        val badges = event.badges.map { badge -> badge.lowercase() }
                        // The combined presale-and-open-sale badge disables the plain presale
                        // route, even when the plain presale badge is also present.
                        val hasPreSale = badges.contains(getString(R.string.event_badge_presale_and_open_sale))
                        val showPreSale = (
                            badges.contains(getString(R.string.event_badge_presale)) && !hasPreSale
                        )
                        val showComingSoon = badges.contains(getString(R.string.event_badge_coming_soon))

                        // Priority: coming soon, then presale, then the options dialog, then open
                        // sale. Example: badges [presale, combined] give showPreSale false and
                        // hasPreSale true, so the options dialog opens. Badges [presale] open the
                        // presale directly.
                        when {
                            showComingSoon -> onComingSoon(event)
                            showPreSale -> openPreSale(event)
                            hasPreSale -> launchEventOptions(event)
                            else -> openOpenSale(event)
                        }
                    }.commit()
                }
            "team" -> {
                // Needs a team with a non-empty path. Otherwise the tap does nothing.
                if (event.team != null && event.team!!.path.isNotEmpty()) {
                    LoadingSearchActivity.start(requireActivity(), event.team!!.path, false)
                }
            }
            "liga" -> {
                // The team path is checked, but the search is run with the event name.
                if (event.team != null && event.team!!.path.isNotEmpty())
                    BMSearchActivity.start(requireActivity(), event.name)
            }
        }
    }

    /**
     * Team rows open their page directly by path, with the same false flag that the "team" event
     * type uses.
     */
    private fun openTeam(team: BMTeam) {
        LoadingSearchActivity.start(requireActivity(), team.path, false)
    }

    /**
     * Routing is deferred: openPurchase runs only from the onPassQueue callback, so nothing opens
     * unless that callback fires.
     */
    private fun openQueueEvent(event: BMEventV2, info: QueueItInfo) {
        QueueIt().start(
            context = requireActivity(),
            queueItInfo = info,
            onPassQueue = {
                openPurchase(event)
            }
        )
    }

    /**
     * Same deferral for teams: openTeam runs only from onPassQueue.
     */
    private fun openQueueTeam(team: BMTeam, info: QueueItInfo) {
        QueueIt().start(
            context = requireActivity(),
            queueItInfo = info,
            onPassQueue = {
                openTeam(team)
            }
        )
    }

    /**
     * Sends the unmodified path, unlike openOpenSale, which removes a path prefix first.
     */
    private fun onComingSoon(event: BMEventV2) {
        val intent = Intent(activity, EventLoadingActivity::class.java)
        intent.putExtra("EVENT_TYPE", "2")
        intent.putExtra("EVENT_PATH", event.path)
        startActivity(intent)
    }

    /**
     * Every occurrence of "/evento/" is removed. Example: "/evento/show-x" becomes "show-x".
     */
    private fun openOpenSale(event: BMEventV2) {
        val eventPath = event.path.replace("/evento/", "")
        EventSkeletonLoaderActivity.start(requireActivity(), eventPath)
    }

    /**
     * A non-empty public key counts as logged in and goes straight to the loading screen with type
     * "0". Otherwise a dialog offers login. After login, onActivityResult can reopen this method
     * for selectedEvent.
     */
    private fun openPreSale(event: BMEventV2) {
        val publicKey = bmMemoryServices.bmUser?.publicKey
        if (!publicKey.isNullOrEmpty()) {
            val intent = Intent(activity, EventLoadingActivity::class.java)
            intent.putExtra("EVENT_TYPE", "0")
            intent.putExtra("EVENT_PATH", event.path)
            startActivity(intent)
        } else {
            // The dialog is shown on childFragmentManager, so it belongs to this fragment.
            // Cancelling it leaves the user on the home screen.
            BMGenericDialogFragment.newInstance(
                DialogSettings(
                    type = DialogType.ALERT,
                    message = getString(R.string.event_pre_sale_message),
                    title = getString(R.string.pre_sale),
                    cancelable = true,
                    positiveButton = DialogButton(
                        text = getString(R.string.accept),
                        onClick = {
                            SollezoLoginActivity.startFromFragment(this)
                        }
                    )
                )
            ).show(childFragmentManager, BMGenericDialogFragment.TAG)
        }
    }

    /**
     * Offered only for events that carry the combined badge. The positive button opens the
     * presale, which may itself ask for login, and the negative button opens the open sale.
     */
    private fun launchEventOptions(event: BMEventV2) {
        BMGenericDialogFragment.newInstance(
            DialogSettings(
                type = DialogType.ALERT,
                title = getString(R.string.event_options),
                message = getString(R.string.event_options_message),
                cancelable = true,
                positiveButton = DialogButton(
                    text = getString(R.string.pre_sale),
                    onClick = {
                        openPreSale(event)
                    }
                ),
                negativeButton = DialogButton(
                    text = getString(R.string.normal_sale),
                    onClick = {
                        openOpenSale(event)
                    }
                )
            )
        ).show(childFragmentManager, BMGenericDialogFragment.TAG)
    }

    /**
     * Tapping a selected chip other than All falls back to All. Tapping All while it is selected
     * does nothing. Example: Sports is selected and Music is tapped, so Music becomes the only
     * selected chip. Tapping Music again recurses into onItemSelected(0), which selects All.
     */
    private fun onItemSelected(position: Int) {
        if (position == 0 && categories[position].isSelected)
            return

        if (categories[position].isSelected && position != 0) {
            onItemSelected(0)
            return
        }

        // After the two guards, the tapped chip is never selected at this point, so the expression
        // turns it on and turns every other chip off.
        for (i in categories.indices)
            categories[i].isSelected = i == position && !categories[i].isSelected

        // If the tapped chip ended up unselected, the result is All. A position above 3 would
        // already throw at the categories lookup.
        categorySelected = if (!categories[position].isSelected) EventCategory.All else
            when (position) {
                0 -> { EventCategory.All }
                1 -> { EventCategory.Sports }
                2 -> { EventCategory.Music }
                3 -> { EventCategory.Theater }
                else -> { EventCategory.All }
            }
        // No adapter notify happens here. The chip highlight is refreshed by setHero's
        // categoriesAdapter.notifyDataSetChanged, which runs only once homeEvents is set.
        setDataInUI()
    }

    /**
     * Unlike the clearing in onCreateView, this marks index 0 as selected so that the All chip
     * shows highlighted.
     */
    private fun resetCategorySelected() {
        for (i in categories.indices)
            categories[i].isSelected = false
        categories[0].isSelected = true
        categorySelected = EventCategory.All
        categoriesAdapter.notifyDataSetChanged()
    }

    /**
     * Stores the event for onActivityResult before any routing, so a later login return can reopen
     * its presale.
     */
    private fun onEventSelected(event: BMEventV2) {
        selectedEvent = event
        val info = getQueueInfo(QueueItemType.HomeEvent(event))
        if (info != null)
            openQueueEvent(event, info)
        else
            openPurchase(event)
    }

    /**
     * Mirrors onEventSelected for team rows, but no selection is stored.
     */
    private fun onTeamSelected(team: BMTeam) {
        val info = getQueueInfo(QueueItemType.HomeTeam(team))
        if (info != null)
            openQueueTeam(team, info)
        else
            openTeam(team)
    }

    private fun setHero() {
        // The hero is picked from the popular list. With All selected, events tagged "ignore" are
        // skipped. The pick may be random, so each redraw can show a different hero.
        homeEvents?.let { homeEvents ->
            val heroEvent = getHeroEvent(homeEvents.popular)
            val tvTitle = binding.tvEventHeroTitle
            val tvDescription = binding.tvEventHeroSubtitle
            val badge = binding.mbBadge
            if (heroEvent != null) {
                binding.cvFeaturedHomeV2.visibility = View.VISIBLE
                binding.llFeaturedHomeV2.visibility = View.VISIBLE
                tvTitle.visibility = View.VISIBLE
                tvDescription.visibility = View.VISIBLE

                // Glide.with(this) ties the image load to the fragment lifecycle, so the request
                // is dropped when the fragment is destroyed.
                Glide.with(this)
                    .load(heroEvent.image_mobile)
                    .into(binding.ivFeaturedHomeV2)

                // Artist heroes show the artist name, falling back to the event name, with a fixed
                // subtitle. Other heroes show the event name and venue.
                if (heroEvent.tags.contains("artista")) {
                    val name = heroEvent.artist?.name ?: heroEvent.name
                    tvTitle.text = name
                    tvDescription.text = "Ver eventos"
                } else {
                    tvTitle.text = heroEvent.name
                    tvDescription.text = heroEvent.venue
                }

                // Replaced on every redraw, so a tap always opens the hero that is currently
                // shown, through the same queue check as the rows.
                binding.cvFeaturedHomeV2.setOnClickListener {
                    onEventSelected(heroEvent)
                }

                // The tag-based badge wins when it gives both a non-empty tag and a color.
                // Otherwise the BMHomeBadge config is used, and the badge is hidden when both give
                // nothing.
                val (tag, colorResId) = BadgeUtils.getBackgroundColorRes(heroEvent.tags)
                if (tag.isNotEmpty() && colorResId != null) {
                    badge.visibility = View.VISIBLE
                    badge.text = tag
                    badge.backgroundTintList = ContextCompat.getColorStateList(
                        requireContext(),
                        colorResId
                    )
                } else {
                    val config = BMHomeBadge.getConfig(heroEvent, true)
                    if (config != null) {
                        badge.visibility = View.VISIBLE
                        badge.backgroundTintList = ContextCompat.getColorStateList(
                            requireContext(),
                            config.bgColor
                        )
                        badge.text = config.text
                    } else {
                        badge.visibility = View.GONE
                    }
                }
            } else {
                binding.cvFeaturedHomeV2.visibility = View.GONE
                binding.llFeaturedHomeV2.visibility = View.GONE
                tvTitle.visibility = View.GONE
                tvDescription.visibility = View.GONE
            }
            // This is where chip taps get their highlight repainted, because onItemSelected itself
            // does not notify categoriesAdapter.
            categoriesAdapter.notifyDataSetChanged()
        }
    }

    /**
     * The listeners are wired before the null check on homeEvents, so this part also runs on the
     * first pass without data.
     */
    private fun setPopulars() {
        val seekBarPop: SeekBar = binding.SeekBarPopu
        val recyclerViewPop: RecyclerView = binding.rvEventPopular
        val tvPopular2: ImageView = binding.tvPopular2

        // Resets the seek bar on every redraw so that it matches a list whose contents may have
        // changed.
        seekBarPop.progress = 0
        seekBarPop.setOnSeekBarChangeListener(
            SeekBarUtil.getSeekBarOnchangeListener(
                seekBarPop,
                recyclerViewPop,
                popularAdapter,
                tvPopular2
            )
        )
        // Clearing before adding keeps exactly one scroll listener. Without it, every redraw,
        // including each chip tap, would stack another listener.
        recyclerViewPop.clearOnScrollListeners()
        recyclerViewPop.addOnScrollListener(
            SeekBarUtil.getRecyclerOnScrollListener(
                seekBarPop,
                popularAdapter,
                tvPopular2
            )
        )

        tvPopular2.setOnClickListener {
            SeekBarUtil.getClickListener(seekBarPop, recyclerViewPop, popularAdapter, tvPopular2)
        }

        homeEvents?.let { homeEvents ->
            homeEvents.popular?.let { popular ->
                val filteredList = HomeFiltersUtil.filterDuplicates(popular)
                // Applies the category filter, leaves out events named like the hero and keeps at
                // most four. A null or empty result hides the popular row.
                val popularList = getPopularEvents(filteredList)
                if (popularList?.isNotEmpty() == true) {
                    binding.llPopularsWrapper.visibility = View.VISIBLE
                    binding.SeekBarPopu.visibility = View.VISIBLE
                    binding.tvPopular2.visibility = View.VISIBLE
                    binding.tvPopular.visibility = View.VISIBLE
                    if (this@BMHomeV2Fragment.popularList.isNotEmpty()) {
                        this@BMHomeV2Fragment.popularList = popularList as MutableList<BMEventV2>
                        popularAdapter.popularList = this@BMHomeV2Fragment.popularList
                    }
                } else {
                    binding.llPopularsWrapper.visibility = View.GONE
                    binding.SeekBarPopu.visibility = View.GONE
                    binding.tvPopular2.visibility = View.GONE
                }
                // Runs whenever the response has a popular list, whether the row was filled or
                // hidden.
                popularAdapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * The whole sports block is shown for All or Sports. Inside it, a null list leaves its row as
     * it was, an empty list hides the row, and a non-empty list shows it and wires its seek bar
     * again.
     */
    private fun setSportTeams() {
        homeEvents?.let { homeEvents ->
            if (categorySelected == EventCategory.All || categorySelected == EventCategory.Sports) {
                binding.llSports.visibility = View.VISIBLE
                // Only teams come from this list. They are not passed through the duplicate
                // filter, unlike the event rows.
                homeEvents.soccer?.let {
                    soccerTeams = it as MutableList<BMTeam>
                    soccerTeamAdapter.teams = soccerTeams

                    if (soccerTeams.isNotEmpty()) {
                        binding.llSoccerWrapper.visibility = View.VISIBLE
                        binding.rvSoccer.visibility = View.VISIBLE
                        val seekBarSoccer: SeekBar = binding.SeekBarSoccer
                        binding.SeekBarSoccer.visibility = View.VISIBLE
                        binding.tvSoccer2.visibility = View.VISIBLE
                        val tvSoccer2: ImageView = binding.tvSoccer2
                        val recyclerViewSoccer: RecyclerView = binding.rvSoccer

                        // Each row repeats the same wiring: reset progress, attach a seek-bar
                        // listener, replace scroll listeners and attach a click listener to the
                        // arrow image. All of them are bound to that row's adapter.
                        seekBarSoccer.progress = 0
                        seekBarSoccer.setOnSeekBarChangeListener(
                            SeekBarUtil.getSeekBarOnchangeListener(
                                seekBarSoccer,
                                recyclerViewSoccer,
                                soccerTeamAdapter,
                                tvSoccer2
                            )
                        )
                        recyclerViewSoccer.clearOnScrollListeners()
                        recyclerViewSoccer.addOnScrollListener(
                            SeekBarUtil.getRecyclerOnScrollListener(
                                seekBarSoccer,
                                soccerTeamAdapter,
                                tvSoccer2
                            )
                        )

                        tvSoccer2.setOnClickListener {
                            SeekBarUtil.getClickListener(
                                seekBarSoccer,
                                recyclerViewSoccer,
                                soccerTeamAdapter,
                                tvSoccer2
                            )
                        }
                    } else {
                        binding.llSoccerWrapper.visibility = View.GONE
                        binding.SeekBarSoccer.visibility = View.GONE
                        binding.tvSoccer2.visibility = View.GONE
                        binding.rvSoccer.visibility = View.GONE
                    }
                }

                homeEvents.baseball?.let {
                    baseballTeams = it as MutableList<BMTeam>
                    baseballTeamAdapter.teams = baseballTeams
                    if (baseballTeams.isNotEmpty()) {
                        binding.llBaseballWrapper.visibility = View.VISIBLE
                        binding.rvBaseball.visibility = View.VISIBLE
                        val seekbarBase: SeekBar = binding.SeekBarBaseball
                        binding.SeekBarBaseball.visibility = View.VISIBLE
                        binding.tvBaseball2.visibility = View.VISIBLE
                        val tvBaseball2: ImageView = binding.tvBaseball2
                        val recyclerViewBaseball: RecyclerView = binding.rvBaseball

                        seekbarBase.progress = 0
                        seekbarBase.setOnSeekBarChangeListener(
                            SeekBarUtil.getSeekBarOnchangeListener(
                                seekbarBase,
                                recyclerViewBaseball,
                                baseballTeamAdapter,
                                tvBaseball2
                            )
                        )
                        recyclerViewBaseball.clearOnScrollListeners()
                        recyclerViewBaseball.addOnScrollListener(
                            SeekBarUtil.getRecyclerOnScrollListener(
                                seekbarBase,
                                baseballTeamAdapter,
                                tvBaseball2
                            )
                        )

                        tvBaseball2.setOnClickListener {
                            SeekBarUtil.getClickListener(
                                seekbarBase,
                                recyclerViewBaseball,
                                baseballTeamAdapter,
                                tvBaseball2
                            )
                        }
                    } else {
                        binding.llBaseballWrapper.visibility = View.GONE
                        binding.SeekBarBaseball.visibility = View.GONE
                        binding.tvBaseball2.visibility = View.GONE
                        binding.rvBaseball.visibility = View.GONE
                        binding.llBaseballWrapper.visibility = View.GONE
                    }
                }

                homeEvents.basketball?.let {
                    basketballTeams = it as MutableList<BMTeam>
                    basketballTeamAdapter.teams = basketballTeams
                    if (basketballTeams.isNotEmpty()) {
                        binding.llBasketballWrapper.visibility = View.VISIBLE
                        binding.rvBasketball.visibility = View.VISIBLE
                        val seekBarBasket: SeekBar = binding.SeekBarBasket
                        binding.SeekBarBasket.visibility = View.VISIBLE
                        val tvBasketball2: ImageView = binding.tvBasketball2
                        binding.tvBasketball2.visibility = View.VISIBLE
                        val recyclerViewBasketball: RecyclerView = binding.rvBasketball

                        seekBarBasket.progress = 0
                        seekBarBasket.setOnSeekBarChangeListener(
                            SeekBarUtil.getSeekBarOnchangeListener(
                                seekBarBasket,
                                recyclerViewBasketball,
                                basketballTeamAdapter,
                                tvBasketball2
                            )
                        )
                        recyclerViewBasketball.clearOnScrollListeners()
                        recyclerViewBasketball.addOnScrollListener(
                            SeekBarUtil.getRecyclerOnScrollListener(
                                seekBarBasket,
                                basketballTeamAdapter,
                                tvBasketball2
                            )
                        )

                        tvBasketball2.setOnClickListener {
                            SeekBarUtil.getClickListener(
                                seekBarBasket,
                                recyclerViewBasketball,
                                basketballTeamAdapter,
                                tvBasketball2
                            )
                        }
                    } else {
                        binding.llBasketballWrapper.visibility = View.GONE
                        binding.SeekBarBasket.visibility = View.GONE
                        binding.tvBasketball2.visibility = View.GONE
                        binding.rvBasketball.visibility = View.GONE
                        binding.llBasketballWrapper.visibility = View.GONE
                    }
                }

                homeEvents.sports?.let {
                    // Same-name events are merged into one card marked multi-date, so tapping it
                    // leads openPurchase to a name search instead of a single event.
                    val sportEventsFiltered = filterDuplicatedEvents(it)
                    if (sportEventsFiltered.isNotEmpty()) {
                        binding.llSportEventsWrapper.visibility = View.VISIBLE
                        binding.rvSportEvents.visibility = View.VISIBLE
                        sportEvents = sportEventsFiltered as MutableList<BMEventV2>
                        sportEventAdapter.events = sportEvents
                        val seekBarSoccerEvents: SeekBar = binding.SeekBarEvents
                        binding.SeekBarEvents.visibility = View.VISIBLE
                        val tvSportEvents2: ImageView = binding.tvSportEvents2
                        binding.tvSportEvents2.visibility = View.VISIBLE
                        val listPro: RecyclerView = binding.rvSportEvents

                        seekBarSoccerEvents.progress = 0
                        seekBarSoccerEvents.setOnSeekBarChangeListener(
                            SeekBarUtil.getSeekBarOnchangeListener(
                                seekBarSoccerEvents,
                                listPro,
                                sportEventAdapter,
                                tvSportEvents2
                            )
                        )

                        listPro.clearOnScrollListeners()
                        listPro.addOnScrollListener(
                            SeekBarUtil.getRecyclerOnScrollListener(
                                seekBarSoccerEvents,
                                sportEventAdapter,
                                tvSportEvents2
                            )
                        )

                        tvSportEvents2.setOnClickListener {
                            SeekBarUtil.getClickListener(
                                seekBarSoccerEvents,
                                listPro,
                                sportEventAdapter,
                                tvSportEvents2
                            )
                        }
                    } else {
                        binding.llSportEventsWrapper.visibility = View.GONE
                        binding.SeekBarEvents.visibility = View.GONE
                        binding.tvSportEvents2.visibility = View.GONE
                        binding.rvSportEvents.visibility = View.GONE
                        binding.llSportEventsWrapper.visibility = View.GONE
                    }
                }
            } else {
                // Hiding only the outer container leaves the inner rows as they were, so they show
                // their old state when the category returns to All or Sports.
                binding.llSports.visibility = View.GONE
            }
        }
        // Runs even when homeEvents is null.
        soccerTeamAdapter.notifyDataSetChanged()
        baseballTeamAdapter.notifyDataSetChanged()
        basketballTeamAdapter.notifyDataSetChanged()
        sportEventAdapter.notifyDataSetChanged()
    }

    /**
     * The music block is shown for All or Music. Festivals keep their row as it was on null.
     * Concerts and tours hide their row on an empty list and keep it as it was on null.
     */
    private fun setMusicEvents() {
        homeEvents?.let { homeEvents ->
            if (categorySelected == EventCategory.All || categorySelected == EventCategory.Music) {
                binding.llMusic.visibility = View.VISIBLE
                homeEvents.festivals?.let {
                    val festivalsEventsFiltered = filterDuplicatedEvents(it)
                    if (festivalsEventsFiltered.isNotEmpty()) {
                        binding.llFestivalsWrapper.visibility = View.VISIBLE
                        festivalEvents = festivalsEventsFiltered as MutableList<BMEventV2>
                        festivalsEventAdapter.events = festivalEvents
                        val seekBarFestivals: SeekBar = binding.SeekBarFestivals
                        binding.SeekBarFestivals.visibility = View.VISIBLE
                        val tvFestivals2: ImageView = binding.tvFestivals2
                        binding.tvFestivals2.visibility = View.VISIBLE
                        val listFestivals: RecyclerView = binding.rvFestivals

                        seekBarFestivals.progress = 0
                        seekBarFestivals.setOnSeekBarChangeListener(
                            SeekBarUtil.getSeekBarOnchangeListener(
                                seekBarFestivals,
                                listFestivals,
                                festivalsEventAdapter,
                                tvFestivals2
                            )
                        )

                        listFestivals.clearOnScrollListeners()
                        listFestivals.addOnScrollListener(
                            SeekBarUtil.getRecyclerOnScrollListener(
                                seekBarFestivals,
                                festivalsEventAdapter,
                                tvFestivals2
                            )
                        )

                        tvFestivals2.setOnClickListener {
                            SeekBarUtil.getClickListener(
                                seekBarFestivals,
                                listFestivals,
                                festivalsEventAdapter,
                                tvFestivals2
                            )
                        }
                    } else {
                        binding.llFestivalsWrapper.visibility = View.GONE
                    }
                }

                // A null list skips both branches, so the concert row keeps its last state. Only a
                // non-null empty list reaches the hide branch below.
                if (!homeEvents.concerts.isNullOrEmpty()) {
                    val concertsEventsFiltered = homeEvents.concerts?.let { filterDuplicatedEvents(
                        it
                    ) }
                    concertEvents = concertsEventsFiltered as MutableList<BMEventV2>
                    concertEventAdapter.events = concertEvents
                    if (concertsEventsFiltered.isNotEmpty()) {
                        binding.llConcertsWrapper.visibility = View.VISIBLE

                        val seekbar: SeekBar = binding.SeekBarConcerts
                        binding.SeekBarConcerts.visibility = View.VISIBLE
                        binding.tvConcerts2.visibility = View.VISIBLE
                        val tvConcerts2: ImageView = binding.tvConcerts2
                        val listConcerts: RecyclerView = binding.rvConcerts

                        seekbar.progress = 0
                        seekbar.setOnSeekBarChangeListener(
                            SeekBarUtil.getSeekBarOnchangeListener(
                                seekbar,
                                listConcerts,
                                concertEventAdapter,
                                tvConcerts2
                            )
                        )
                        listConcerts.clearOnScrollListeners()
                        listConcerts.addOnScrollListener(
                            SeekBarUtil.getRecyclerOnScrollListener(
                                seekbar,
                                concertEventAdapter,
                                tvConcerts2
                            )
                        )
                        tvConcerts2.setOnClickListener {
                            SeekBarUtil.getClickListener(
                                seekbar,
                                listConcerts,
                                concertEventAdapter,
                                tvConcerts2
                            )
                        }
                    } else {
                        binding.llConcertsWrapper.visibility = View.GONE
                    }
                } else if (homeEvents.concerts != null) {
                    binding.llConcertsWrapper.visibility = View.GONE
                }

                // Same null and empty handling as concerts. This row does not change the
                // visibility of the seek bar or the arrow.
                if (!homeEvents.tours.isNullOrEmpty()) {
                    val toursEventsFiltered = homeEvents.tours?.let { filterDuplicatedEvents(it) }
                    tourEvents = toursEventsFiltered as MutableList<BMEventV2>
                    tourEventAdapter.events = tourEvents
                    if (toursEventsFiltered.isNotEmpty()) {
                        binding.llToursWrapper.visibility = View.VISIBLE

                        val seekBarTours: SeekBar = binding.SeekBarTours
                        val tvTours2: ImageView = binding.tvTours2
                        val listTours: RecyclerView = binding.rvTours

                        seekBarTours.progress = 0
                        seekBarTours.setOnSeekBarChangeListener(
                            SeekBarUtil.getSeekBarOnchangeListener(
                                seekBarTours,
                                listTours,
                                tourEventAdapter,
                                tvTours2
                            )
                        )
                        listTours.clearOnScrollListeners()
                        listTours.addOnScrollListener(
                            SeekBarUtil.getRecyclerOnScrollListener(
                                seekBarTours,
                                tourEventAdapter,
                                tvTours2
                            )
                        )

                        tvTours2.setOnClickListener {
                            SeekBarUtil.getClickListener(
                                seekBarTours,
                                listTours,
                                tourEventAdapter,
                                tvTours2
                            )
                        }
                    } else {
                        binding.llToursWrapper.visibility = View.GONE
                    }
                } else if (homeEvents.tours != null) {
                    binding.llToursWrapper.visibility = View.GONE
                }
            } else {
                binding.llMusic.visibility = View.GONE
            }
            // Notifies all three music adapters on every pass, including when the block is hidden.
            festivalsEventAdapter.notifyDataSetChanged()
            concertEventAdapter.notifyDataSetChanged()
            tourEventAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Shown for All or Music. The highlight and discover lists keep their previous contents when
     * the filtered result is empty, because the field is reassigned only for a non-empty result.
     */
    private fun setHighlights() {
        homeEvents?.let { homeEvents ->
            if (categorySelected == EventCategory.All || categorySelected == EventCategory.Music) {
                binding.llHighlightsWrapper.visibility = View.VISIBLE
                homeEvents.highlights?.let {
                    val highlightsEventsFiltered = filterDuplicatedEvents(it)
                    // The unbraced if covers only this assignment. The adapter update and the
                    // seek-bar wiring below run either way.
                    if (highlightsEventsFiltered.isNotEmpty())
                        highlightEvents = highlightsEventsFiltered as MutableList<BMEventV2>
                    highlightEventAdapter.events = highlightEvents
                    val seekBarHighlights: SeekBar = binding.SeekBarHighlights
                    binding.SeekBarHighlights.visibility = View.VISIBLE
                    binding.tvHighlights2.visibility = View.VISIBLE
                    val tvHighlights2: ImageView = binding.tvHighlights2
                    val listHighlights: RecyclerView = binding.rvHighlights

                    seekBarHighlights.progress = 0
                    seekBarHighlights.setOnSeekBarChangeListener(
                        SeekBarUtil.getSeekBarOnchangeListener(
                            seekBarHighlights,
                            listHighlights,
                            highlightEventAdapter,
                            tvHighlights2
                        )
                    )

                    listHighlights.clearOnScrollListeners()
                    listHighlights.addOnScrollListener(
                        SeekBarUtil.getRecyclerOnScrollListener(
                            seekBarHighlights,
                            highlightEventAdapter,
                            tvHighlights2
                        )
                    )

                    tvHighlights2.setOnClickListener {
                        SeekBarUtil.getClickListener(
                            seekBarHighlights,
                            listHighlights,
                            highlightEventAdapter,
                            tvHighlights2
                        )
                    }
                }

                // Loads the discover list into nextEvents, as setTheaterEvents also does. Under
                // Music only this copy runs, under Theater only the other one runs, and under All
                // both run from the same data.
                homeEvents.discover?.let {
                    val nextEventsFiltered = filterDuplicatedEvents(it)
                    if (nextEventsFiltered.isNotEmpty())
                        nextEvents = nextEventsFiltered as MutableList<BMEventV2>
                    
                    nextEventAdapter.events = nextEvents
                    val seekBarDiscover: SeekBar = binding.SeekBarNextEvents
                    val tvDiscover2: ImageView = binding.tvNextEvents2
                    val listDiscover: RecyclerView = binding.rvNextEvents

                    seekBarDiscover.progress = 0
                    seekBarDiscover.setOnSeekBarChangeListener(
                        SeekBarUtil.getSeekBarOnchangeListener(
                            seekBarDiscover,
                            listDiscover,
                            nextEventAdapter,
                            tvDiscover2
                        )
                    )

                    listDiscover.clearOnScrollListeners()
                    listDiscover.addOnScrollListener(
                        SeekBarUtil.getRecyclerOnScrollListener(
                            seekBarDiscover,
                            nextEventAdapter,
                            tvDiscover2
                        )
                    )

                    tvDiscover2.setOnClickListener {
                        SeekBarUtil.getClickListener(
                            seekBarDiscover,
                            listDiscover,
                            nextEventAdapter,
                            tvDiscover2
                        )
                    }
                }
            } else {
                binding.llHighlightsWrapper.visibility = View.GONE
            }
            // Notifies the adapters even when the section is hidden.
            highlightEventAdapter.notifyDataSetChanged()
            nextEventAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Shown for All or Theater. It ends with setTheaterTitles, which sets title visibility from
     * theaterEvents and nextEvents whatever the category is.
     */
    private fun setTheaterEvents() {
        homeEvents?.let { homeEvents ->
            if (categorySelected == EventCategory.All || categorySelected == EventCategory.Theater) {
                binding.llTheater.visibility = View.VISIBLE
                // An empty filtered result keeps the previous theater list, because only a
                // non-empty result is assigned.
                homeEvents.theaters?.let {
                    val theaterEventsFiltered = filterDuplicatedEvents(it)
                    if (theaterEventsFiltered.isNotEmpty())
                        theaterEvents = theaterEventsFiltered as MutableList<BMEventV2>
                    theaterEventAdapter.events = theaterEvents
                    val seekBarTheater: SeekBar = binding.SeekBarTheater
                    binding.SeekBarTheater.visibility = View.VISIBLE
                    binding.tvTheater2.visibility = View.VISIBLE
                    val tvTheater2: ImageView = binding.tvTheater2
                    val listTheater: RecyclerView = binding.rvTheaterEvents

                    seekBarTheater.progress = 0
                    seekBarTheater.setOnSeekBarChangeListener(
                        SeekBarUtil.getSeekBarOnchangeListener(
                            seekBarTheater,
                            listTheater,
                            theaterEventAdapter,
                            tvTheater2
                        )
                    )

                    listTheater.clearOnScrollListeners()
                    listTheater.addOnScrollListener(
                        SeekBarUtil.getRecyclerOnScrollListener(
                            seekBarTheater,
                            theaterEventAdapter,
                            tvTheater2
                        )
                    )

                    tvTheater2.setOnClickListener {
                        SeekBarUtil.getClickListener(
                            seekBarTheater,
                            listTheater,
                            theaterEventAdapter,
                            tvTheater2
                        )
                    }
                }

                // Same discover loading as in setHighlights, so the next-events row is filled when
                // Theater is the only category selected.
                homeEvents.discover?.let {
                    val nextEventsFiltered = filterDuplicatedEvents(it)
                    if (nextEventsFiltered.isNotEmpty())
                        nextEvents = nextEventsFiltered as MutableList<BMEventV2>
                    nextEventAdapter.events = nextEvents
                    val seekBarNextEvent: SeekBar = binding.SeekBarNextEvents
                    val tvNextEvent2: ImageView = binding.tvNextEvents2
                    val listNextEvent: RecyclerView = binding.rvNextEvents

                    seekBarNextEvent.progress = 0
                    seekBarNextEvent.setOnSeekBarChangeListener(
                        SeekBarUtil.getSeekBarOnchangeListener(
                            seekBarNextEvent,
                            listNextEvent,
                            nextEventAdapter,
                            tvNextEvent2
                        )
                    )

                    listNextEvent.clearOnScrollListeners()
                    listNextEvent.addOnScrollListener(
                        SeekBarUtil.getRecyclerOnScrollListener(
                            seekBarNextEvent,
                            nextEventAdapter,
                            tvNextEvent2
                        )
                    )

                    tvNextEvent2.setOnClickListener {
                        SeekBarUtil.getClickListener(
                            seekBarNextEvent,
                            listNextEvent,
                            nextEventAdapter,
                            tvNextEvent2
                        )
                    }
                }
            } else {
                // Only the theater container is hidden, and setTheaterTitles below may still
                // change the visibility of its title wrappers.
                binding.llTheater.visibility = View.GONE
            }
            // Runs after the theater and discover lists are updated, but before setHighlights
            // loads discover on the same pass.
            setTheaterTitles()
            theaterEventAdapter.notifyDataSetChanged()
            nextEventAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Takes the first entry of getHeroEvents and caches it in heroEvent. A null input or no match
     * returns null and leaves the cached hero as it was.
     */
    private fun getHeroEvent(events: List<BMEventV2>?): BMEventV2? {
        if (events != null) {
            // Events tagged "ignore" are removed only under All. Under a specific category they
            // can still become the hero.
            val tempEvents = if (categorySelected == EventCategory.All)
                removeIgnoreEvents(events)
            else
                events

            val heroEvents = getHeroEvents(tempEvents, categorySelected)

            if (!heroEvents.isNullOrEmpty()) {
                heroEvent = heroEvents[0]
                return heroEvents[0]
            }
        }

        return null
    }

    /**
     * Example: with All selected, six events, one "ignore" and one named like the hero, five
     * remain after the ignore filter, four after dropping the hero, and take(4) returns those
     * four. A null input or an empty category match returns null.
     */
    private fun getPopularEvents(events: List<BMEventV2>?): List<BMEventV2>? {
        if (events != null) {
            val tempEvents = if (categorySelected == EventCategory.All)
                removeIgnoreEvents(events)
            else
                events
            val popularEvents = getPopularEvents(tempEvents, categorySelected)

            if (popularEvents.isNotEmpty()) {
                // Compares by name, so every event that shares the hero's name is removed, not
                // only the hero item itself.
                val newPopularEvents = popularEvents.filter { event -> event.name != heroEvent!!.name }
                return newPopularEvents.take(4)
            }
        }

        return null
    }

    /**
     * Only the exact tag "ignore" removes an event. Other tags are kept.
     */
    private fun removeIgnoreEvents(events: List<BMEventV2>): List<BMEventV2> {
        val newEvents =
            events.filterNot { event ->
                event.tags.contains("ignore")
            }
        return newEvents
    }

    /**
     * A null category falls into the else branch and is treated like Theater.
     */
    private fun getHeroEvents(events: List<BMEventV2>, categorySelected: EventCategory?): List<BMEventV2>? {
        val category = when (categorySelected) {
            EventCategory.All -> "Todos"
            EventCategory.Sports -> "deportes"
            EventCategory.Music -> "conciertos"
            else -> "teatros"
        }
        // Also accepts the tag without its last letter. Example: "deportes" also matches
        // "deporte", and "conciertos" also matches "concierto".
        val categorySecondVersion = category.dropLast(1)
        val filteredEvents = if (categorySelected != EventCategory.All) {
            events.filter { event ->
                event.tags.contains(category) || event.tags.contains(categorySecondVersion)
            }
        } else {
            events
        }
        // Every event tagged "hero" is kept in list order, and the caller takes the first one.
        var randomEvents = filteredEvents.filter { event ->
            event.tags.contains("hero")
        }

        // Without a tagged hero, fall back to a random event of the category
        if (randomEvents.isEmpty()) {
            if (filteredEvents.isEmpty()) {
                return null
            }
            // The upper bound is exclusive, so the index always lies in 0 to size - 1. Redraws can
            // pick a different hero each time.
            val randomIndex = Random.nextInt(0, filteredEvents.size)
            randomEvents = listOf(filteredEvents[randomIndex])
        }
        return randomEvents
    }

    /**
     * Same tag rules as getHeroEvents, but without the hero step. It returns an empty list, never
     * null, when nothing matches.
     */
    private fun getPopularEvents(events: List<BMEventV2>, categorySelected: EventCategory): List<BMEventV2> {
        val category = when (categorySelected) {
            EventCategory.All -> "Todos"
            EventCategory.Sports -> "deportes"
            EventCategory.Music -> "conciertos"
            else -> "teatros"
        }
        val categorySecondVersion = category.dropLast(1)
        val filteredEvents = if (categorySelected != EventCategory.All) {
            events.filter { event ->
                event.tags.contains(category) || event.tags.contains(categorySecondVersion)
            }
        } else {
            events
        }
        return filteredEvents
    }

    // Keeps the first event of each name and marks it as multi-date when the name repeats
    private fun filterDuplicatedEvents(events: List<BMEventV2>): List<BMEventV2> {
        // A LinkedHashMap keeps the order in which names first appear, so cards follow their first
        // occurrence in the response.
        val uniqueEvents = LinkedHashMap<String, BMEventV2>()
        val eventCounts = LinkedHashMap<String, Int>()
        for (event in events) {
            // Reads the count without inserting anything. The next line writes the incremented
            // count.
            val count = eventCounts.getOrPutCompat(event.name, 0)
            eventCounts[event.name] = count + 1
            if (count > 0) {
                // Sets the flag on the kept event object itself. Example: [A on day 1, B, A on day
                // 2] returns [A, B], with A marked multi-date and the second A dropped.
                uniqueEvents[event.name]?.multiDateEvent = true
                continue
            }
            uniqueEvents[event.name] = event
        }
        return uniqueEvents.values.toList()
    }

    /**
     * Despite its name, it only reads: it returns the stored value or the default and never
     * changes the map.
     */
    private fun <K, V> Map<K, V>.getOrPutCompat(key: K, defaultValue: V): V {
        return getOrDefault(key, defaultValue)
    }

    /**
     * Returns true for both null and false, so only an explicit true counts as set.
     */
    private fun isNullOrFalse(value: Boolean?): Boolean {
        return value == null || !value
    }

    /**
     * Placeholder for the skeleton cards. The arguments are positional, so any change to
     * BMEventV2's constructor order or types must be mirrored here.
     */
    private fun getEmptyEventForSkeleton(): BMEventV2 {
        return BMEventV2(
            1,
            "",
            "",
            "",
            "",
            "",
            "",
            emptyList(),
            emptyList(),
            "",
            "",
            false,
            "",
            "",
            "",
            TeamEventItem(1, "", ""),
            "",
            null,
            null,
            null
        )
    }

    /**
     * Called on every onViewCreated, so the request is made again each time the view is recreated
     * while the permission is still missing on API 33 and above.
     */
    private fun askNotificationPermission() {
        // This is only necessary for API level >= 33 (TIRAMISU)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.POST_NOTIFICATIONS
                ) ==
                PackageManager.PERMISSION_GRANTED
            ) {
                // FCM SDK (and your app) can post notifications.
            } else {
                // The outcome is handled by the launcher's callback, which ignores it.
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }

    companion object {
        /**
         * Returns a fresh fragment with an empty argument bundle. Nothing in the fragment reads
         * those arguments.
         */
        @JvmStatic
        fun newInstance() = BMHomeV2Fragment().apply {
            arguments = Bundle().apply {}
        }
    }
}
