/*
 * Runs a search screen where typed text is debounced and passed to BMSearchViewModel, whose
 * searchItems LiveData fills a RecyclerView of headers, teams, events, venues and saved searches.
 * Each row type has an inner holder that binds its data and sends taps back to fragment methods.
 * Event and team taps first ask getQueueInfo; when it returns info, the QueueIt step runs and then
 * the normal open path. Events are routed by their badges to presale, coming-soon or purchase
 * screens, while teams fetch a path JSON before opening BMSearchPathActivity. selectedEvent
 * remembers the last opened event so a 1001 RESULT_OK result can reopen its presale.
 */
package com.prilero.prilero.ui.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.sollezo.core.db.entity.BMUserSearch
import com.sollezo.core.extensions.addOnTextChanged
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.extensions.withArguments
import com.sollezo.core.models.QueueItInfo
import com.sollezo.core.queueit.QueueIt
import com.sollezo.core.services.SollezoMemoryService
import com.sollezo.core.ui.auth.SollezoLoginActivity
import com.sollezo.core.ui.dialogs.BMGenericDialogFragment
import com.sollezo.core.ui.dialogs.DialogButton
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.tickets.models.BMEventByQuery
import com.sollezo.tickets.models.BMTeamByQuery
import com.sollezo.tickets.models.BMVenueByQuery
import com.sollezo.tickets.models.QueueItemType
import com.sollezo.tickets.models.getQueueInfo
import com.sollezo.tickets.ui.events.EventSkeletonLoaderActivity
import com.bumptech.glide.Glide
import com.prilero.prilero.R
import com.prilero.prilero.databinding.FragmentBmSearchBinding
import com.prilero.prilero.ui.main.EventLoadingActivity
import com.prilero.prilero.viewmodels.BMSearchItem
import com.prilero.prilero.viewmodels.BMSearchViewModel

import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import okhttp3.Call
import okhttp3.Callback
import com.sollezo.core.di.backendUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class BMSearchFragment : Fragment() {

    companion object {

        /**
         * Debounce delay in milliseconds: a qualifying query is searched only after 500 ms pass
         * with no newer qualifying change.
         */
        const val SEARCH_TIMEOUT = 500L

        private const val ARG_SEARCH = "SEARCH"
        private const val ARG_IS_CLOSABLE = "IS_CLOSABLE"

        /**
         * Stores both values in the fragment arguments, where the isClosable and search delegates
         * read them back; the defaults give an empty starting query and a screen that cannot close
         * its activity.
         */
        @JvmStatic
        fun newInstance(
            search: String = "",
            isClosable: Boolean = false
        ) = BMSearchFragment().withArguments(
            ARG_SEARCH to search,
            ARG_IS_CLOSABLE to isClosable
        )
    }

    private lateinit var binding: FragmentBmSearchBinding

    private val bmMemoryServices: SollezoMemoryService by inject()

    private val searchViewModel: BMSearchViewModel by viewModel()

    /**
     * Set by onOpenEvent and read by onActivityResult to reopen presale for that event.
     */
    private var selectedEvent: BMEventByQuery? = null

    private val isClosable: Boolean by argument(ARG_IS_CLOSABLE)

    private val search: String by argument(ARG_SEARCH)

    /**
     * The main-looper handler and lastSearchQuery together debounce input; lastSearchQuery holds
     * the latest text that scheduled a search.
     */
    private val textInputHandler = Handler(Looper.getMainLooper())
    private var lastSearchQuery = ""

    /**
     * Used only by openTeam to request the team path JSON.
     */
    private val client = OkHttpClient()

    /**
     * Maps each BMSearchItem subtype to a view type number. getItemViewType, onCreateViewHolder
     * and onBindViewHolder must agree on these numbers; for example, Event is 2, which inflates
     * item_bm_search_event and binds through SearchEventHolder.
     */
    private val searchAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        private val searchItems = ArrayList<BMSearchItem>()

        // Replaces the whole list and redraws every row, with no diffing, on each emission.
        fun setSearchItems(items: List<BMSearchItem>) {
            searchItems.clear()
            searchItems.addAll(items)
            notifyDataSetChanged()
        }

        override fun getItemViewType(position: Int) = when (searchItems[position]) {
            is BMSearchItem.Header -> 0
            is BMSearchItem.Team -> 1
            is BMSearchItem.Event -> 2
            is BMSearchItem.Venue -> 3
            is BMSearchItem.Search -> 4
        }

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            // The else branch covers 4, the saved-search entry type.
            return when (viewType) {
                0 -> SearchHeaderHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_bm_search_header, parent, false)
                )
                1 -> SearchTeamHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_bm_search_team, parent, false)
                )
                2 -> SearchEventHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_bm_search_event, parent, false)
                )
                3 -> SearchVenueHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_bm_search_venue, parent, false)
                )
                else -> SearchHolder(
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_bm_search_entry, parent, false)
                )
            }
        }

        override fun getItemCount() = searchItems.size

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // The as? casts make a holder that does not match its item skip binding instead of
            // throwing.
            when (val entry = searchItems[position]) {
                is BMSearchItem.Header -> (holder as? SearchHeaderHolder)?.bind(entry.title)
                is BMSearchItem.Team -> (holder as? SearchTeamHolder)?.bind(entry.team)
                is BMSearchItem.Event -> (holder as? SearchEventHolder)?.bind(entry.event)
                is BMSearchItem.Venue -> (holder as? SearchVenueHolder)?.bind(entry.venue)
                is BMSearchItem.Search -> (holder as? SearchHolder)?.bind(entry.search)

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with the fragment's own layoutInflater and no parent container.
        binding = FragmentBmSearchBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A non-empty starting query is written to the field and searched at once. Because the
        // text listeners are attached later in initListeners, this setText does not reach
        // onTextChanges.
        if (search.isNotEmpty()) {
            binding.etSearch.setText(search)
            search(search)
        }

        binding.rvSearch.adapter = searchAdapter

        searchViewModel.apply {
            // Each result list stops and hides the spinner, shows the empty label only for an
            // empty list, and swaps the adapter contents.
            searchItems.nonNullObserve(viewLifecycleOwner) {
                binding.bmProgressView.finishProgress()
                binding.bmProgressView.isVisible = false
                binding.tvEmpty.isVisible = it.isEmpty()
                searchAdapter.setSearchItems(it)
            }
        }

        initListeners()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1001 with RESULT_OK reopens presale for the remembered selectedEvent.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            openPreSale(selectedEvent!!)
        }
    }

    private fun initListeners() {
        binding.etSearch.addOnTextChanged { onTextChanges(it) }
        // The IME done action saves the current text through addSearch. Returning false leaves the
        // editor's default handling of the action in place.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                searchViewModel.addSearch(binding.etSearch.text.toString())
            }
            false
        }
        binding.ivClose.setOnClickListener { onCloseSearch() }
    }

    /**
     * Closing works in two stages: with text present it clears the field and shows saved searches;
     * with an empty field it finishes the host activity only when the fragment was created
     * closable.
     */
    private fun onCloseSearch() {
        if (binding.etSearch.text.toString().isNotEmpty()) {
            binding.etSearch.text.clear()
            searchViewModel.showUserSearches()
        } else {
            if (isClosable) {
                requireActivity().finish()
            }
        }
    }

    /**
     * Text longer than 2 characters that differs from lastSearchQuery cancels any pending search
     * and schedules a new one. For example, "mad" at 0 ms and "madr" at 200 ms leave only "madr",
     * searched at 700 ms. Shorter text, or text equal to lastSearchQuery, cancels pending work,
     * resets lastSearchQuery and shows the saved searches.
     */
    private fun onTextChanges(text: String) {
        if (text.length > 2 && text != lastSearchQuery) {
            textInputHandler.removeCallbacksAndMessages(null)
            textInputHandler.postDelayed({
                search(text)
            }, SEARCH_TIMEOUT)
            lastSearchQuery = text
        } else {
            textInputHandler.removeCallbacksAndMessages(null)
            lastSearchQuery = ""
            searchViewModel.showUserSearches()
        }
    }

    inner class SearchEventHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvName = view.findViewById<TextView>(R.id.tvEventName)
        private val tvDate = view.findViewById<TextView>(R.id.tvEventDate)
        private val tvPlace = view.findViewById<TextView>(R.id.tvEventPlace)
        private val ivImage = view.findViewById<ImageView>(R.id.ivEvent)

        fun bind(event: BMEventByQuery) {
            tvName.text = event.name
            // The date row is made visible only when date is non-null. assignDateAndHour formats
            // utc_date and yields "" when either value is null or parsing fails.
            event.date?.let {
                tvDate.isVisible = true
                tvDate.text = assignDateAndHour(event.date, event.utc_date)
            }
            tvPlace.text = event.city + ", " + event.state
            Glide.with(itemView).load(event.image).into(ivImage)
            itemView.setOnClickListener { onEventClicked(event) }
        }
    }

    /**
     * With queue info, openQueueEvent runs QueueIt first and calls onOpenEvent afterwards; without
     * it, the event opens directly.
     */
    private fun onEventClicked(event: BMEventByQuery) {
        val queueItInfo = getQueueInfo(QueueItemType.SearchEvent(event))
        if (queueItInfo != null) {
            openQueueEvent(event, queueItInfo)
        } else {
            onOpenEvent(event)
        }
    }

    inner class SearchTeamHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val ivLogo = view.findViewById<ImageView>(R.id.ivSearchTeam)
        private val tvName = view.findViewById<TextView>(R.id.tvSearchTeam)

        fun bind(team: BMTeamByQuery) {
            Glide.with(itemView).load(team.logo).into(ivLogo)
            tvName.text = team.name
            itemView.setOnClickListener { onTeamClicked(team) }
        }
    }

    private fun onTeamClicked(team: BMTeamByQuery) {
        val queueItInfo = getQueueInfo(QueueItemType.SearchTeam(team))
        if (queueItInfo != null) {
            openQueueTeam(team, queueItInfo)
        } else {
            openTeam(requireContext(), team)
        }
    }

    inner class SearchHeaderHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvHeader = view.findViewById<TextView>(R.id.tvSearchHeader)
        private val separator = view.findViewById<View>(R.id.separator)
        fun bind(title: String) {
            tvHeader.text = title
            // The titles "ARTISTAS Y CLUBES" and "ÚLTIMAS BÚSQUEDAS" get an 8dp top margin and no
            // separator. Any other title gets 36dp and a visible separator, so 36dp becomes 108px
            // at density 3.0.
            val params = tvHeader.layoutParams as ConstraintLayout.LayoutParams
            params.topMargin = dpToPx(
                itemView.context,
                if (title == "ARTISTAS Y CLUBES" || title == "ÚLTIMAS BÚSQUEDAS") 8f else 36f
            )
            tvHeader.layoutParams = params
            separator.isVisible = !(title == "ARTISTAS Y CLUBES" || title == "ÚLTIMAS BÚSQUEDAS")
        }

        /**
         * applyDimension multiplies dp by the display density and toInt truncates, so 8dp at
         * density 2.75 gives 22px.
         */
        private fun dpToPx(context: Context, dp: Float): Int {
            return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()
        }
    }

    inner class SearchVenueHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvVenue = view.findViewById<TextView>(R.id.tvVenue)
        private val tvCity = view.findViewById<TextView>(R.id.tvVenueCity)

        fun bind(venue: BMVenueByQuery) {
            tvVenue.text = venue.name
            tvCity.text = venue.city + ", " + venue.state

            // Tapping a venue saves its name, puts the name in the field and searches it, instead
            // of opening a venue screen.
            itemView.setOnClickListener {
                searchViewModel.addSearch(venue.name!!)
                binding.etSearch.setText(venue.name)
                search(venue.name!!)
            }
        }
    }

    /**
     * Saves the team name, strips one leading slash from the path and wraps the URL with
     * backendUrl; a path like "/equipo/x" becomes ".../paths/equipo/x.json". The request is
     * enqueued, so onResponse runs on an OkHttp worker thread. An HTTP error opens the path screen
     * with an empty body, a success passes the body string, and a network failure is only logged.
     */
    private fun openTeam(context: Context, team: BMTeamByQuery) {
        val name = team.name!!
        searchViewModel.addSearch(name)

        val url = "https://paths.example/paths/" + team.path.replace("^/".toRegex(), "") + ".json"

        client.newCall(Request.Builder().url(backendUrl(url)).build()).enqueue(object :
            Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
            }

            override fun onResponse(call: Call, response: Response) {
                // use closes the response after either branch.
                response.use {
                    if (!response.isSuccessful) {
                        BMSearchPathActivity.start(context, team.path!!, BMSearchPathMode.Team, "", false)
                    } else {
                        val body = response.body!!.string()
                        BMSearchPathActivity.start(context, team.path!!, BMSearchPathMode.Team, body, false)
                    }
                }
            }
        })
    }

    inner class SearchHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val tvEntry = view.findViewById<TextView>(R.id.tvSearchEntry)
        private val ivDelete = view.findViewById<View>(R.id.ivDelete)

        /**
         * Tapping a row refills the field and searches that entry; the delete icon removes the
         * entry through deleteSearch.
         */
        fun bind(search: BMUserSearch) {
            tvEntry.text = search.entry
            itemView.setOnClickListener {
                binding.etSearch.setText(search.entry)
                // The qualifier is needed because the search parameter of bind hides the
                // fragment's search method.
                this@BMSearchFragment.search(search.entry)
            }

            ivDelete.setOnClickListener {
                searchViewModel.deleteSearch(search)
            }
        }
    }

    private fun onOpenEvent(event: BMEventByQuery) {
        this.selectedEvent = event

        searchViewModel.addSearch(event.name)

        // Badges are lowercased before comparison, so they match only resource strings that are
        // already lowercase. The combined presale-and-open-sale badge wins and shows a choice
        // dialog; otherwise presale, then coming soon, then purchase. An event with both the
        // combined badge and the presale badge counts only as combined, because isPresale excludes
        // it.
        val badges = event.badges.map { it.lowercase() }
        val isComingSoon = badges.contains(getString(R.string.event_badge_coming_soon))
        val isPresaleAndOpenSale = badges.contains(getString(R.string.event_badge_presale_and_open_sale))
        val isPresale = badges.contains(getString(R.string.event_badge_presale)) && !isPresaleAndOpenSale
        if (isPresaleAndOpenSale) {
            BMGenericDialogFragment.newInstance(
                DialogSettings(
                    type = DialogType.ALERT,
                    message = getString(R.string.event_options_message),
                    title = getString(R.string.event_options),
                    isTitleCentered = true,
                    positiveButton = DialogButton(
                        text = getString(R.string.pre_sale),
                        onClick = { openPreSale(event) }
                    ),
                    negativeButton = DialogButton(
                        text = getString(R.string.normal_sale),
                        onClick = { openPurchase(event) }
                    )
                )
            ).show(childFragmentManager, BMGenericDialogFragment.TAG)
        } else {
            if (isPresale) {
                openPreSale(event)
            } else if (isComingSoon) {
                openComingSoon(event)
            } else {
                openPurchase(event)
            }
        }
    }

    /**
     * onOpenEvent runs as the QueueIt callback, after the queue step started on the host activity.
     */
    private fun openQueueEvent(event: BMEventByQuery, queueItInfo: QueueItInfo) {
        QueueIt().start(requireActivity(), queueItInfo) {
            onOpenEvent(event)
        }
    }

    /**
     * openTeam runs as the QueueIt callback once the queue step finishes.
     */
    private fun openQueueTeam(team: BMTeamByQuery, queueItInfo: QueueItInfo) {
        QueueIt().start(requireActivity(), queueItInfo) {
            openTeam(requireContext(), team)
        }
    }

    /**
     * Asks the view model for results, hides the empty label and starts the spinner; the
     * searchItems observer stops the spinner when the list arrives.
     */
    fun search(query: String) {
        searchViewModel.getEventsPath(query)
        binding.tvEmpty.isVisible = false
        binding.bmProgressView.isVisible = true
        binding.bmProgressView.startProgress()
    }

    /**
     * Presale needs a non-empty publicKey on the stored user. With one, EventLoadingActivity opens
     * with EVENT_TYPE "0"; without one, a dialog offers login through
     * SollezoLoginActivity.startFromFragment.
     */
    private fun openPreSale(event: BMEventByQuery) {
        val user = bmMemoryServices.bmUser
        val key = user?.publicKey
        if (!key.isNullOrEmpty()) {
            val intent = Intent(activity, EventLoadingActivity::class.java)
            intent.putExtra("EVENT_TYPE", "0")
            intent.putExtra("EVENT_PATH", event.path)
            startActivity(intent)
        } else {
            BMGenericDialogFragment.newInstance(
                DialogSettings(
                    type = DialogType.ALERT,
                    message = getString(R.string.event_pre_sale_message),
                    title = getString(R.string.pre_sale),
                    isTitleCentered = true,
                    positiveButton = DialogButton(
                        text = getString(R.string.accept),
                        onClick = { SollezoLoginActivity.startFromFragment(this@BMSearchFragment) }
                    )
                )
            ).show(childFragmentManager, BMGenericDialogFragment.TAG)
        }
    }

    private fun openPurchase(event: BMEventByQuery) {
        // Removes "/evento/" from the path, so "/evento/abc" becomes "abc".
        EventSkeletonLoaderActivity.start(requireActivity(), event.path.replace("/evento/", ""))
    }

    private fun openComingSoon(event: BMEventByQuery) {
        // Coming soon uses the same loading screen as presale, but with EVENT_TYPE "2" and the
        // full path.
        val intent = Intent(activity, EventLoadingActivity::class.java)
        intent.putExtra("EVENT_TYPE", "2")
        intent.putExtra("EVENT_PATH", event.path)
        startActivity(intent)
    }

    /**
     * date only gates the work; utc_date is what gets parsed, as UTC ISO text with milliseconds
     * and a literal Z. The result is reformatted in es-MX as day, full month name, year, then
     * 24-hour time and "hrs". The output formatter has no time zone set, so it uses the device
     * default. Any exception is logged and "" is returned.
     */
    private fun assignDateAndHour(date: String?, utc_date: String?): String {
        var dateAndHour = ""
        try {
            if (date != null && utc_date != null) {
                val parser =
                    SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US)
                parser.timeZone = TimeZone.getTimeZone("UTC")
                dateAndHour =
                    SimpleDateFormat("dd MMMM yyyy - HH:mm 'hrs'", Locale("es", "MX"))
                        .format(parser.parse(utc_date))
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return dateAndHour

    }
}
