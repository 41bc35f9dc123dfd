/*
 * Shows a team or artist page with a header image, name, social links, events grouped into
 * categories, an optional venue card, and about and FAQ lists, plus a filter sheet over the
 * events. onCreate parses the optional JSON config from the intent, merges its events with those
 * observed from TeamViewModel or ArtistviewModel, and passes the result to setInfoData. Both
 * setInfoData and applyFilters rebuild the category list by running allEvents through filterEvents
 * and then getTagCategories, which also fills the three filter-option sets. Tapping an event sends
 * it to a queue, a coming-soon screen, presale with login, or open sale, chosen by queue info and
 * badges.
 */
package com.prilero.prilero.ui.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.transition.TransitionManager
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.queueit.QueueIt
import com.sollezo.core.services.SollezoMemoryService
import com.sollezo.core.ui.auth.SollezoLoginActivity
import com.sollezo.core.ui.dialogs.BMGenericDialogFragment
import com.sollezo.core.ui.dialogs.DialogButton
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.tickets.datasources.TeamAbout
import com.sollezo.tickets.models.BMTeamEvents
import com.sollezo.tickets.models.QueueItemType
import com.sollezo.tickets.models.getQueueInfo
import com.sollezo.tickets.ui.events.EventSkeletonLoaderActivity
import com.sollezo.tickets.viewmodels.ArtistviewModel
import com.sollezo.tickets.viewmodels.TeamViewModel
import com.bumptech.glide.Glide
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.prilero.prilero.R
import com.prilero.prilero.databinding.ActivityBmSearchPathBinding
import com.prilero.prilero.model.TeamTagCategory
import com.prilero.prilero.ui.main.EventLoadingActivity
import com.prilero.prilero.ui.search.adapters.BMTeamCategoryEventsAdapter
import com.prilero.prilero.utils.RegexUtils
import java.lang.reflect.Type
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BMSearchPathActivity : AppCompatActivity() {
    /**
     * Read from the intent extras written by start; the same path is passed as the parameter to
     * whichever view model gets created.
     */
    private val path by argument<String>("PATH")

    /**
     * May be empty, because start defaults it to ""; onCreate treats empty or null as having no
     * config.
     */
    private val jsonConfigStr by argument<String>("TEAM_JSON")

    /**
     * Picks which view model onCreate observes and whether the venue card can ever appear.
     */
    private val isArtist by argument<Boolean>("IS_ARTIST")


    private val bmMemoryServices by inject<SollezoMemoryService>()

    /**
     * The viewModel delegates are lazy, so only the one accessed in the isArtist branch of
     * onCreate is actually created.
     */
    private val teamViewModel by viewModel<TeamViewModel>(parameters = { parametersOf(path) })

    private val artistViewModel by viewModel<ArtistviewModel>(parameters = { parametersOf(path) })


    /* atributos de item de filtro */
    val subtitleArray = mutableSetOf<String>()
    /**
     * These sets collect the distinct options offered by the filter sheet; being sets, repeated
     * venues or categories show up once.
     */
    val venuesArray = mutableSetOf<String>()
    /**
     * Gets "Otros" whenever an event has no usable "category:" tag, which matches the "Otros"
     * special case in filterEvents.
     */
    val categoryArray = mutableSetOf<String>()

    /* atributos de bmteamcategoryitem */
    private var tagCategories: MutableList<TeamTagCategory> = mutableListOf()

    /**
     * Shared by reference with aboutTeamAdapter, so items added here are shown after
     * notifyDataSetChanged.
     */
    val aboutTeamItems: MutableList<TeamAbout> = mutableListOf()

    /**
     * Shared by reference with faqTeamAdapter; each item's isOpen flag is changed in place by
     * onFaqSelected.
     */
    val faqTeamItems: MutableList<TeamFaq> = mutableListOf()

    /**
     * Holds the unfiltered events, so applyFilters can recompute from the full set after a
     * narrower filter was applied.
     */
    private var allEvents: List<BMTeamEvents> = emptyList()

    /**
     * Keys are "category", "venue" and "subtitle"; a null value means that dimension is not
     * filtered.
     */
    private var currentFilters: Map<String, String?> = emptyMap()

    /**
     * Must be registered in onCreate, before the activity is started, and is used only to launch
     * login from the presale dialog.
     */
    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    lateinit var binding: ActivityBmSearchPathBinding

    lateinit var faqTeamAdapter: TeamFaqAdapter
    lateinit var aboutTeamAdapter: TeamAboutAdapter
    /**
     * Remembered so that a successful login can reopen presale for the event the user tapped.
     */
    private var selectedEvent: BMTeamEvents? = null

    private lateinit var teamCategoryEventsAdapter: BMTeamCategoryEventsAdapter

    private var teamConfig: JSONObject? = null

    /* objetos para iniciar */
    companion object {
        /**
         * Builds the intent with the extras this activity reads through its argument delegates,
         * then starts it from the given context.
         */
        @JvmStatic
        fun start(
            context: Context,
            path: String,
            mode: BMSearchPathMode,
            jsonConfigStr:String = "",
            isArtist: Boolean
        ) {
            val intent = Intent(context, BMSearchPathActivity::class.java)
            intent.putExtra("PATH", path)
            intent.putExtra("MODE", mode)
            intent.putExtra("TEAM_JSON", jsonConfigStr)
            intent.putExtra("IS_ARTIST", isArtist)
            context.startActivity(intent)
        }
    }
    /* objetos para iniciar */


    /* setInfoData para setear los datos */
    internal fun setInfoData(
        name: String?,
        imageUrl: String?,
        events: List<BMTeamEvents>,
        socialMedia: List<String?>
    ) {
        // Keeps the full list before filtering, so later filter changes can start from every event
        // again.
        allEvents = events
        // Filtering runs first, so the categories and filter-option sets reflect only the events
        // that pass currentFilters.
        tagCategories = getTagCategories(filterEvents(events))
        teamCategoryEventsAdapter.list = tagCategories
        teamCategoryEventsAdapter.notifyDataSetChanged()
        // carga de la imagen del equipo con Glide
        imageUrl?.let {
            Glide.with(this)
                .load(it)
                .into(binding.ivTeamBg)
        }

        // seteo del subtitulo con el nombre
        binding.tvSubtitle.text = name

        binding.tvTeamName.text = name
        // seteo de redes sociales
        val iconsSosial = listOf(
            binding.fbIcon,
            binding.igIcon,
            binding.twIcon,
            binding.webIcon,
            binding.ttIcon,
        )
        // Entries map by position to the icon order fb, ig, tw, web, tt, so the list must not have
        // more than five entries; a null link leaves its icon without a new click listener.
        socialMedia.forEachIndexed { index, link ->
            if (link != null) {
                iconsSosial[index].setOnClickListener {
                    onGoToExternal(this, link)
                }
            }
        }
    }
    /* setInfoData para setear los datos */


    private fun getTagCategories(events: List<BMTeamEvents>): MutableList<TeamTagCategory> {

        // Categories taken from tags go here; the three fixed buckets below catch events whose
        // tags match no category pattern.
        val categories = mutableListOf<TeamTagCategory>()
        val eventsCategory = TeamTagCategory("Eventos", 10, emptyList())
        val packagesCategory = TeamTagCategory("Paquetes", 10, emptyList())
        val abonosCategory = TeamTagCategory("Abonos", 10, emptyList())

        for (event in events) {
            /* obtencion de atributos del filtro */
            //subtitles
            val subtitle = event.subtitle
            // These three blocks gather filter options from every event that reaches here, before
            // the event is placed in a category.
            if (!subtitle.isNullOrBlank()) subtitleArray.add(subtitle)
            //venues
            val venue = event.venue
            if (venue.isNotBlank()) venuesArray.add(venue)
            //category
            val tags = event.tags
            var hasCategoryTag = false

            for (tag in tags) {
                if (tag != null && tag.startsWith("category:")) {
                    // Takes the text after the last colon, so "category:Sports" gives "Sports" and
                    // "category:a:b" gives "b".
                    val extractedCategory = tag.substringAfterLast(":").trim()
                    if (extractedCategory.isNotBlank()) {
                        categoryArray.add(extractedCategory)
                        hasCategoryTag = true
                    }
                }
            }
            // Only a non-blank extracted name counts as a category, so "category: " alone still
            // adds the event to "Otros".
            if (!hasCategoryTag) {
                categoryArray.add("Otros")
            }
            /* obtencion de atributos del filtro */

            val categoryTag = tags.firstOrNull { tag -> tag != null && RegexUtils.categoryRegex.matches(tag) }

            // Grouping uses the first tag that matches RegexUtils.categoryRegex, which can differ
            // from the startsWith check used above for the filter options.
            if (tags.isNotEmpty() && categoryTag != null) {
                val categoryName = categoryTag.replace(RegexUtils.categoryNameRegex, "").trim()
                // The matched priority text has its colons removed and is parsed as Int, so a
                // match ":3" becomes 3; with no match the category gets priority 10.
                val categoryPriority = RegexUtils.categoryPriorityRegex.find(categoryTag)?.value?.replace(":", "")?.toInt()
                val category = categories.find { cat -> cat.name == categoryName }
                if (category != null) {
                    val index = categories.indexOf(category)
                    // An existing category keeps the priority it got from its first event; later
                    // events only append to its list.
                    categories[index] = TeamTagCategory(category.name, category.priority, categories[index].events + event)
                } else {
                    // A name not seen before starts a new category holding just this event.
                    categories.add(TeamTagCategory(categoryName, categoryPriority ?: 10, listOf(event)))
                }
            } else {
                // Events without a matching category tag are bucketed by type, case-insensitive; a
                // null or unknown type goes to "Eventos".
                when (event.type?.lowercase()) {
                    "paquetes" -> packagesCategory.events += event
                    "abonos" -> abonosCategory.events += event
                    else -> eventsCategory.events += event
                }
            }
        }

        // Only the tag-derived categories are sorted by priority; the fixed buckets are added
        // afterward, so they always come last in the order Eventos, Paquetes, Abonos, and only
        // when non-empty.
        if (categories.size > 1) {
            categories.sortBy { it.priority }
        }
        if (eventsCategory.events.isNotEmpty()) {
            categories.add(eventsCategory)
        }
        if (packagesCategory.events.isNotEmpty()) {
            categories.add(packagesCategory)
        }
        if (abonosCategory.events.isNotEmpty()) {
            categories.add(abonosCategory)
        }
        return categories
    }

    private fun initAdapters() {
        // Clicks on events inside any category go to onEventSelected; the adapter's list is
        // replaced whenever the categories are recomputed.
        teamCategoryEventsAdapter = BMTeamCategoryEventsAdapter(tagCategories) { event -> onEventSelected(event) }
        binding.rvTeamEvents.layoutManager = LinearLayoutManager(this)
        binding.rvTeamEvents.adapter = teamCategoryEventsAdapter
        faqTeamAdapter = TeamFaqAdapter(faqTeamItems) { pos -> onFaqSelected(pos) }
        aboutTeamAdapter = TeamAboutAdapter(aboutTeamItems)
        binding.rvTeamFaq.adapter = faqTeamAdapter
        binding.rvTeamAndEvents.adapter = aboutTeamAdapter
    }

    /**
     * Exceptions from parsing the URL or starting the activity, for example when no app can handle
     * it, are logged and otherwise ignored.
     */
    private fun onGoToExternal(context: Context, url: String) {
        try {
            val uri = url.toUri()
            context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    internal fun openGoogleMaps(locationName: String) {
        // A geo URI with 0,0 and a query makes the maps app search for the encoded name rather
        // than go to fixed coordinates.
        val gmmIntentUri = "geo:0,0?q=${Uri.encode(locationName)}".toUri()
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        mapIntent.setClassName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        // If the maps app is not installed, its component does not resolve and the same query is
        // opened as a web URL in whatever handles ACTION_VIEW.
        if (mapIntent.resolveActivity(this@BMSearchPathActivity.packageManager) != null) {
            startActivity(mapIntent)
        } else {
            val fallbackUri = "https://www.google.com/maps?q=${Uri.encode(locationName)}".toUri()
            startActivity(Intent(Intent.ACTION_VIEW, fallbackUri))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        binding = ActivityBmSearchPathBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // After login returns RESULT_OK, presale is retried for the event stored in selectedEvent;
        // any other result does nothing.
        activityResultLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                selectedEvent?.let { openPreSale(it) }
            }
        }

        binding.ivBackTopBar.setOnClickListener {
            finish()
        }

        try {
            // Bad JSON leaves teamConfig null, so every later lookup on it falls back to null or
            // empty.
            teamConfig = if (!jsonConfigStr.isNullOrEmpty()) JSONObject(jsonConfigStr) else null
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val specialFilters = try {
            teamConfig?.optJSONObject("specialFilters")
        } catch (e: JSONException) {
            null
        }
        // The filter button shows only when the config has a "specialFilters" object; its flags
        // pick which filter sections the sheet shows.
        binding.btnFilters.isVisible = specialFilters != null
        binding.btnFilters.setOnClickListener {
            // Disabled until the sheet is destroyed, so repeated taps cannot open several sheets
            // at once.
            it.isEnabled = false

            val showCategorie = specialFilters?.optBoolean("showCategorie") ?: false
            val showVenue = specialFilters?.optBoolean("showVenue") ?: false
            val showSubtitle = specialFilters?.optBoolean("showSubtitle") ?: false

            // The current selections are passed in, so the sheet opens with the filters that are
            // already applied.
            val dialog = FiltersBottomSheetDialog.newInstance(
                binding.tvSubtitle.text.toString(),
                categoryArray.toList(),
                venuesArray.toList(),
                subtitleArray.toList(),
                currentFilters["category"],
                currentFilters["venue"],
                currentFilters["subtitle"],
                showCategorie,
                showVenue,
                showSubtitle
            ).apply {
                show(supportFragmentManager, "FiltersBottomSheetDialog")
            }
            dialog.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onStart(owner: LifecycleOwner) {
                    // On each start the sheet is forced to full height, fully expanded and not
                    // draggable, so the user cannot collapse it by dragging.
                    val bd = dialog.dialog as? BottomSheetDialog ?: return
                    val sheet = bd.findViewById<View>(R.id.design_bottom_sheet)
                    sheet?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                    val behavior = BottomSheetBehavior.from(sheet!!)
                    behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    behavior.skipCollapsed = true
                    behavior.isDraggable = false
                }
            })
            dialog.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    // Turns the filter button back on once the sheet fragment is gone, whether it
                    // was dismissed or closed after applying.
                    it.isEnabled = true
                    super.onDestroy(owner)
                }
            })
        }

        initAdapters()

        /* configuracion dinamica para los faqs y about */
        val aboutItems = try {
            teamConfig?.get("about") as? JSONArray
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
        val faqItems = try {
            teamConfig?.get("faqs") as? JSONArray
        } catch (e: JSONException) {
            e.printStackTrace()
            null
        }
        val events: List<BMTeamEvents> = try {
            // Config events are decoded with Gson and then kept only if they have tags and a path.
            val jsonArray = teamConfig?.get("events") as? JSONArray
            jsonArray?.let {
                val gson = Gson()
                val listType: Type = object : TypeToken<List<BMTeamEvents>>() {}.type
                Log.d(BMSearchActivity::class.java.name, jsonArray.toString().replace("\"\"", ""))
                // The text is rewritten so that every empty-string value "" becomes JSON null
                // before Gson parses it, so those fields come out null instead of empty.
                gson.fromJson(jsonArray.toString().replace("\"\"", "null"), listType) as List<BMTeamEvents>
            } ?: emptyList()
        } catch (e: Exception) {
            e.printStackTrace()
            emptyList()
        }.filter { it.tags != null }.mapNotNull { event ->
            event.path?.let {
                event.copy(
                    path = it.substringBefore("?"),
                    tags = event.tags ?: emptyList()
                )
            }
        }

        initAdapters()

        if(isArtist) {
            // On each non-null artist value, the artist's own events are merged with the config
            // events, null tags become empty lists, and the venue section stays hidden.
            artistViewModel.artist.nonNullObserve(this) { virtualTeamEntity ->
                val events = virtualTeamEntity
                    .events
                    .plus(
                        events
                    ).map { it.copy(tags = it.tags ?: emptyList()) }
                setInfoData(
                    name = virtualTeamEntity.name,
                    imageUrl = virtualTeamEntity.img_mobile,
                    events,
                    socialMedia = listOf(
                        virtualTeamEntity.facebook,
                        virtualTeamEntity.instagram,
                        virtualTeamEntity.twitter,
                        virtualTeamEntity.website,
                        virtualTeamEntity.tiktok
                    )
                )

                binding.tvVenue.isVisible = false
                binding.llVenueContainer.isVisible = false
                binding.cvVenueMap.isVisible = false
            }
        } else {
            // On each team value, the team's events come first, followed by the config events from
            // the intent.
            teamViewModel.teamInfo.nonNullObserve(this) { teamInfo ->
                val events = teamInfo.events + events

                setInfoData(
                    name = teamInfo.name,
                    imageUrl = teamInfo.img_mobile,
                    events,
                    socialMedia = listOf(
                        teamInfo.facebook,
                        teamInfo.instagram,
                        teamInfo.twitter,
                        teamInfo.website,
                        teamInfo.tiktok
                    )
                )

                // The venue card is shown only when the team venue has an address; otherwise all
                // three venue views are hidden.
                if (teamInfo.venue?.address != null) {
                    val address = teamInfo.venue?.address
                    binding.tvVenue.isVisible = true
                    binding.llVenueContainer.isVisible = true
                    binding.cvVenueMap.isVisible = true
                    val venueLocation: String = "${teamInfo.venue?.name} ${address}"
                    binding.tvEstado.text = "${teamInfo.venue?.city}, ${teamInfo.venue?.state}"
                    binding.tvVenueName.text = teamInfo.venue?.name
                    binding.tvVenuLocation.text = venueLocation

                    // The map button is wired only when the venue has a non-empty maps value, but
                    // it searches by the combined name and address text, not by that value.
                    if (!teamInfo.venue?.maps.isNullOrEmpty()) {
                        binding.buttonVenueMap.setOnClickListener {
                            openGoogleMaps(venueLocation)
                        }
                    }
                } else {
                    binding.tvVenue.isVisible = false
                    binding.llVenueContainer.isVisible = false
                    binding.cvVenueMap.isVisible = false
                }
                // About and FAQ lists are filled only in this team branch; config entries that are
                // empty objects are skipped.
                aboutItems?.let { jsonArray ->
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        if (isJsonObjectNotEmpty(jsonObject)) {
                            // An about entry without a "text" key is skipped.
                            jsonObject.optString("text", null)?.let { text ->
                                aboutTeamItems.add(TeamAbout(text))
                            }
                        }
                    }
                    if (aboutTeamItems.isNotEmpty()) {
                        binding.tvAboutTeam.isVisible = true
                        binding.llAboutTeamContainer.isVisible = true
                        binding.rvTeamAndEvents.isVisible = true
                    } else {
                        binding.tvAboutTeam.isVisible = false
                        binding.llAboutTeamContainer.isVisible = false
                        binding.rvTeamAndEvents.isVisible = false
                    }
                    aboutTeamAdapter.notifyDataSetChanged()
                }
                faqItems?.let { jsonArray ->
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        if (isJsonObjectNotEmpty(jsonObject)) {
                            val question = jsonObject.optString("question", null)
                            val answer = jsonObject.optString("answer", null)
                            // A FAQ entry is added only when both "question" and "answer" are
                            // present.
                            if (question != null && answer != null) {
                                faqTeamItems.add(TeamFaq(question, answer))
                            }
                        }
                    }
                    if (faqTeamItems.isNotEmpty()) {
                        binding.tvFaqTeam.isVisible = true
                        binding.llFaqContainer.isVisible = true
                        binding.rvTeamFaq.isVisible = true
                        binding.tvFaqsCount.text = faqTeamItems.size.toString()
                    } else {
                        binding.tvFaqTeam.isVisible = false
                        binding.llFaqContainer.isVisible = false
                        binding.rvTeamFaq.isVisible = false
                        binding.tvFaqsCount.text = "0"
                    }
                    faqTeamAdapter.notifyDataSetChanged()
                }
            }
        }

        // At the very top the title is fully transparent and the blur hidden; any scroll above
        // zero shows the title in opaque white and the blur at 0.6.
        binding.scrollViewWrapper.viewTreeObserver.addOnScrollChangedListener {
                val scrollY = binding.scrollViewWrapper.scrollY
                val alpha = if (scrollY > 0) 255 else 0
                binding.tvTeamName.setTextColor(Color.argb(alpha, 255, 255, 255))
                binding.ivTeamBgBlur.alpha = if (scrollY > 0) 0.6f else 0.0f
            }

        binding.ivCollapseF.setOnClickListener {
            val scrollView = binding.rvTeamFaq
            val parent = scrollView.parent as ViewGroup
            TransitionManager.beginDelayedTransition(parent)
            // The icon is chosen from the visibility before the toggle, so a visible list
            // collapses and shows ogroup, and a hidden one expands and shows agroup.
            val iconRes = if (scrollView.isVisible) R.drawable.ogroup else R.drawable.agroup
            scrollView.isVisible = !scrollView.isVisible
            binding.ivCollapseF.setImageResource(iconRes)
        }

        binding.ivCollapseAboutTeam.setOnClickListener {
            val aboutTeamScroll = binding.rvTeamAndEvents
            val parent = aboutTeamScroll.parent as ViewGroup
            TransitionManager.beginDelayedTransition(parent)
            // Same toggle as the FAQ block, applied to the about list and its own icon.
            val iconResAbout = if(aboutTeamScroll.isVisible) R.drawable.ogroup else R.drawable.agroup
            aboutTeamScroll.isVisible = !aboutTeamScroll.isVisible
            binding.ivCollapseAboutTeam.setImageResource(iconResAbout)
        }
    }

    /**
     * Works as an accordion: the tapped item flips, every other item closes, so at most one answer
     * is open at a time.
     */
    private fun onFaqSelected(position: Int) {
        faqTeamItems[position].isOpen = !faqTeamItems[position].isOpen
        faqTeamItems.indices.forEach { i ->
            if (i != position) faqTeamItems[i].isOpen = false
        }
        faqTeamAdapter.notifyDataSetChanged()
    }

    private fun onEventSelected(event: BMTeamEvents) {
        selectedEvent = event
        // When getQueueInfo returns info, the event goes through the queue and then straight to
        // open sale, skipping the badge checks in openPurchase; otherwise openPurchase decides.
        getQueueInfo(QueueItemType.TeamEvent(event))?.let { openQueue(event, it) } ?: openPurchase(event)
    }

    private fun openQueue(event: BMTeamEvents, queueItInfo: com.sollezo.core.models.QueueItInfo) {
        QueueIt().start(this, queueItInfo) {
            onPassQueue(event)
        }
    }

    private fun onPassQueue(event: BMTeamEvents) {
        openOpenSale(event)
    }
    
    private fun openPurchase(event: BMTeamEvents) {
        // Badges are lowercased before comparison, so the string resources have to match in
        // lowercase.
        val badges = event.badges.map { it?.lowercase() }
        val hasFullPresale = badges.contains(getString(R.string.event_badge_presale_and_open_sale))
        // Plain presale applies only when the combined presale-and-open-sale badge is absent,
        // because the combined badge leads to a choice dialog instead.
        val hasPresale = badges.contains(getString(R.string.event_badge_presale)) && !hasFullPresale

        when {
            // Coming soon is checked first, so it wins over any presale badge on the same event.
            badges.contains(getString(R.string.event_badge_coming_soon)) -> onComingSoon(event)
            hasPresale -> openPreSale(event)
            hasFullPresale -> launchEventOptions(event)
            else -> openOpenSale(event)
        }

    }

    private fun onComingSoon(event: BMTeamEvents) {
        // EVENT_TYPE "2" marks the coming-soon loading flow; presale uses "0".
        startActivity(Intent(this, EventLoadingActivity::class.java)
            .putExtra("EVENT_TYPE", "2")
            .putExtra("EVENT_PATH", event.path))
    }

    private fun openOpenSale(event: BMTeamEvents) {
        // The "/evento/" segment is removed wherever it appears, so "/evento/abc" becomes "abc".
        EventSkeletonLoaderActivity.start(this, event.path.replace("/evento/", ""))
    }

    private fun openPreSale(event: BMTeamEvents) {
        // The user counts as logged in only when the stored user has a non-empty public key.
        val isLoggedIn = bmMemoryServices.bmUser?.publicKey.isNullOrEmpty().not()

        if (isLoggedIn) {
            startActivity(Intent(this, EventLoadingActivity::class.java)
                .putExtra("EVENT_TYPE", "0")
                .putExtra("EVENT_PATH", event.path))
        } else {
            BMGenericDialogFragment.newInstance(
                DialogSettings(
                    type = DialogType.ALERT,
                    message = getString(R.string.event_pre_sale_message),
                    title = getString(R.string.pre_sale),
                    cancelable = true,
                    positiveButton = DialogButton(getString(R.string.accept)) {
                        // Login is started through activityResultLauncher, so a successful return
                        // reopens presale via selectedEvent.
                        launchSollezoLoginActivity()
                    }
                )
            )
            .show(supportFragmentManager, BMGenericDialogFragment.TAG)
        }
    }

    /**
     * Offered when an event has both presale and open sale: the positive button goes to presale,
     * which may still ask for login, and the negative button goes to open sale.
     */
    private fun launchEventOptions(event: BMTeamEvents) {
        BMGenericDialogFragment.newInstance(
            DialogSettings(
                type = DialogType.ALERT,
                message = getString(R.string.event_options_message),
                title = getString(R.string.event_options),
                cancelable = true,
                positiveButton = DialogButton(getString(R.string.pre_sale)) {
                    openPreSale(event)
                },
                negativeButton = DialogButton(getString(R.string.normal_sale)) {
                    openOpenSale(event)
                }
            )
        )
        .show(supportFragmentManager, BMGenericDialogFragment.TAG)
    }

    private fun launchSollezoLoginActivity() {
        val intent = Intent(this, SollezoLoginActivity::class.java)
        activityResultLauncher.launch(intent)
    }

    internal fun isJsonObjectNotEmpty(jsonObject: JSONObject): Boolean {
        // True when the object has at least one key; the values are not checked.
        return jsonObject.keys().hasNext()
    }

    /**
     * Replaces all filters at once, then rebuilds categories from allEvents, so clearing a filter
     * brings back the hidden events.
     */
    fun applyFilters(filters: Map<String, String?>) {
        currentFilters = filters
        tagCategories = getTagCategories(filterEvents(allEvents))
        teamCategoryEventsAdapter.list = tagCategories
        teamCategoryEventsAdapter.notifyDataSetChanged()
    }

    private fun filterEvents(events: List<BMTeamEvents>): List<BMTeamEvents> {
        // Also covers an empty map, since all is true for no values, so the list is returned
        // unchanged.
        if (currentFilters.values.all { it == null }) return events

        return events.filter { event ->
            val matchesCategory = currentFilters["category"]?.let { category ->
                if (category == "Otros") {
                    // "Otros" matches events with no "category:" tag at all, the same events
                    // getTagCategories lists under "Otros" unless a tag has a blank name.
                    event.tags.none { it?.startsWith("category:") == true }
                } else {
                    // This is a case-insensitive substring test on any tag, so a filter "Rock"
                    // also matches a tag "category:Punk Rock".
                    event.tags.any { it?.contains(category, ignoreCase = true) == true }
                }
            } ?: true

            val matchesVenue = currentFilters["venue"]?.let { venue ->
                event.venue.equals(venue, ignoreCase = true)
            } ?: true

            val matchesSubtitle = currentFilters["subtitle"]?.let { subtitle ->
                event.subtitle.equals(subtitle, ignoreCase = true)
            } ?: true

            // An event has to match every filter that is set; filters set to null always pass.
            matchesCategory && matchesVenue && matchesSubtitle
        }
    }
}
