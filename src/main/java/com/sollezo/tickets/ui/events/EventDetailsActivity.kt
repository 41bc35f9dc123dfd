/*
 * Shows the details screen for one event and decides which purchase path its main action button
 * opens. The event is read as JSON from a private shared-preferences file, under the event ID
 * passed in the launching intent. onCreate runs initializeState, initializeListeners and initUI in
 * that order: the first reads the extras and the cached event, the second attaches observers to
 * the view model's LiveData, and the third fills the views and calls setEventState. The view
 * model's eventStatus is the shared state: the access gates, the burn and flex switches and their
 * observers all write it, one observer restyles the action button from it, and the click handler
 * reads it to build the PurchaseInput.
 */
package com.sollezo.tickets.ui.events

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.helpers.LinksHelper
import com.sollezo.core.models.EventResponse
import com.sollezo.core.services.SollezoMemoryService
import com.sollezo.core.ui.auth.SollezoLoginActivity
import com.sollezo.core.ui.base.SollezoActivity
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.ActivityEventDetailsBinding
import com.sollezo.tickets.datasources.AvailableSeatsToBurnRequest
import com.sollezo.tickets.datasources.BMTeamConfig
import com.sollezo.tickets.datasources.BMTeamCustomMessage
import com.sollezo.tickets.models.PurchaseInput
import com.sollezo.tickets.repositories.EventRequestAccessBody
import com.sollezo.tickets.ui.events.adapters.BurnedTicketsListAdapter
import com.sollezo.tickets.ui.events.adapters.EventMessagesAdapter
import com.sollezo.tickets.ui.events.adapters.SocialMediaAdapter
import com.sollezo.tickets.ui.purchase.PurchaseActivity
import com.sollezo.tickets.viewmodels.EventStatus
import com.sollezo.tickets.viewmodels.EventViewModel
import com.bumptech.glide.Glide
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import org.koin.android.ext.android.getKoin
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.sollezo.core.R as CoreR

/**
 * Screen state is split between this activity's fields (typed password, bank digits, validated
 * codes) and eventViewModel, which holds the status, the selected tickets and the text typed in
 * the burn and flex forms.
 */
class EventDetailsActivity : SollezoActivity()  {
    
    /**
     * Assigned first thing in onCreate; every other method reads it, so nothing may touch views
     * before that assignment.
     */
    private lateinit var binding: ActivityEventDetailsBinding
    /**
     * Created once in initializeState and reused by showErrorModal, which resets its content
     * before each show.
     */
    private lateinit var errorDialog: Dialog
    /**
     * Rebuilt from the available seats every time the selected seat changes.
     */
    private lateinit var burnSeatsSeasonPassItemsAdapter: ArrayAdapter<String>
    /**
     * Kept so requiredLoggin can launch the login screen. It is registered from onCreate because
     * activity-result launchers must be registered before the activity is started.
     */
    private lateinit var loginLauncher: ActivityResultLauncher<Intent>
    /**
     * Stays null when no cached JSON exists for the ID, so the UI code reads every event property
     * through safe calls.
     */
    private var event: EventResponse? = null
    private var teamConfig: BMTeamConfig? = null
    /**
     * Holds -1 when the intent carried no event ID.
     */
    private var eventID: Int? = null
    /**
     * Latest text of the numeric bank-code field. validateAccess sends only its first six
     * characters.
     */
    private var lockedTextInput = ""
    /**
     * Updated on every keystroke in the password field and checked before a password request is
     * sent.
     */
    private var password: String? = null
    /**
     * Copied from the view model's codeAccess once access is granted, and sent as the totp of open
     * and flex purchases.
     */
    private var accessCode: String? = null
    /**
     * Set only by a successful flex validation and reset to null when validation fails.
     */
    private var creditCode: String? = null
    private val bmMemoryServices by inject<SollezoMemoryService>()
    private val eventViewModel by viewModel<EventViewModel>()
    /**
     * Mirrors whether the burn add button is styled as active. Its click handler returns early
     * while this is false.
     */
    private var isBtnToAddBurnTicketActivated = false
    /**
     * Same role as the burn flag, for the flex credit-code validate button.
     */
    private var isBtnToAddFlexTicketActivated = false
    companion object {
        private const val EVENTID = "EVENTID"
        private const val ERROR_EVENT_NOT_LOADED = "No se cargó el evento correctamente, intenta de nuevo"
        private const val ERROR_FETCH_DATA = "Ha ocurrido un error, intenta de nuevo"
        /**
         * Passed to startActivityForResult, so the calling activity can recognise this screen's
         * result by this code.
         */
        private const val REQUEST_CODE_EVENT_DETAILS = 45087
        /**
         * Name of the preference file that initializeState reads event JSON from. It is public so
         * other code can use the same file name.
         */
        const val SHARED_PREF_KEY_EVENT = "SHARED_PREF_KEY_EVENT"
        private const val TEAMCONFIG = "TEAMCONFIG"
        private const val URL_RESALE_DEV = "https://test.marketplace.example/rentar/asiento"
        private const val URL_RESALE_PROD = "https://marketplace.example/rentar/asiento"
        /**
         * Does nothing when callingActivity is null. The team config travels as a Serializable
         * extra and is read back with getSerializableExtra.
         */
        fun start(callingActivity: FragmentActivity?, eventID: Int, teamConfig: BMTeamConfig? = null) {
            callingActivity?.run {
                val intent = Intent(this, EventDetailsActivity::class.java)
                    .putExtra(EVENTID, eventID)
                    .putExtra(TEAMCONFIG, teamConfig)
                startActivityForResult(intent, REQUEST_CODE_EVENT_DETAILS)
            }
        }
    }

    /**
     * initializeState must come before initUI, which reads event and teamConfig. The observers
     * registered in initializeListeners receive the status that initUI sets once the activity
     * becomes active.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEventDetailsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeState()
        initializeListeners()
        initUI()
    }

    /**
     * Refreshed on every resume so that, after returning from the login screen, the burn and flex
     * switches see the logged-in user. With no user the key becomes an empty string, which those
     * switches treat as logged out.
     */
    override fun onResume() {
        super.onResume()
        eventViewModel.setPublicKey(bmMemoryServices.getBmUser()?.publicKey ?: "")
    }


    /**
     * Registers the login launcher, creates the error dialog, reads the intent extras and restores
     * the cached event. It shows the not-loaded error when no event JSON is found.
     */
    private fun initializeState() {
        // On a successful login, each branch leaves both switches unchecked. Unchecking fires
        // their change listeners, which reset the status, so the user has to flip the switch again
        // now that a public key exists.
        val loginLauncher = this.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()) { result ->
            if(result.resultCode == Activity.RESULT_OK){
                binding.toggleBurnTickets.isChecked = if (binding.toggleBurnTickets.isChecked) {
                    false
                } else binding.toggleBurnTickets.isChecked

                binding.toggleFlexTickets.isChecked = if (binding.toggleFlexTickets.isChecked) {
                    false
                } else binding.toggleFlexTickets.isChecked
            }
        }
        this.loginLauncher = loginLauncher
        errorDialog = Dialog(this, CoreR.style.TransparentDialogTheme)
        // Defaults to -1 when the extra is absent; the lookup below then skips the ID.
        eventID = intent.getIntExtra(EVENTID, -1)
        // Android 13 and newer use the typed overload. Older releases use the untyped call and a
        // safe cast, which gives null when the extra is missing or of another type.
        teamConfig = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.getSerializableExtra(TEAMCONFIG, BMTeamConfig::class.java) else intent.getSerializableExtra(
            TEAMCONFIG) as? BMTeamConfig
        val sharedPreferences = getSharedPreferences(SHARED_PREF_KEY_EVENT, Context.MODE_PRIVATE)
        // The preference key is the event ID as text, so ID 123 reads the entry stored under
        // "123".
        val EVENTS_JSON = sharedPreferences.getString(eventID.takeIf { it != -1 }?.toString(), null)
        event = if (EVENTS_JSON != null)  Gson().fromJson(EVENTS_JSON, EventResponse::class.java) else null
        // With this exact message, the dialog's accept button also closes the screen (see
        // showErrorModal).
        if(event == null){
          showErrorModal(ERROR_EVENT_NOT_LOADED)
        }
    }

    /**
     * Fills the header, location, social links, about section, messages and resale banner from
     * event and teamConfig, then computes the initial status.
     */
    private fun initUI(){
        Glide.with(this)
            .load(event?.image)
            .into(binding.ivEventBg)
        // The toolbar title starts fully transparent. The scroll listener in initializeListeners
        // makes it opaque once the content scrolls.
        binding.tvEventName.setTextColor(
            Color.argb(0, 255, 255, 255)
        )
        binding.tvEventName.text = event?.name
        binding.tvEventTitle.text = event?.name
        binding.tvEventDate.isVisible = event?.date != null
        binding.tvEventDate.text = event?.date.toString()
        binding.tvLocation.text = StringBuilder().append(event?.venue?.state).append(", ").append(event?.venue?.city).toString()
        val team = event?.team 
        // The order here (facebook, instagram, twitter, website) is the order handed to
        // SocialMediaAdapter.
        val socialLinks = listOf(team?.facebook, team?.instagram, team?.twitter, team?.website)
        // The list is shown, and its adapter set up, only when at least one link is non-empty.
        binding.rvSocialMedial.isVisible = socialLinks.any { !it.isNullOrEmpty() }
        if(binding.rvSocialMedial.isVisible)setSocialMediaTeam(socialLinks)
        // The event description wins. Only when it is null or empty are the team config's about
        // entries used, one paragraph each. Either source is wrapped in a small HTML page with
        // inline CSS; when both are missing, the text stays null or empty and the section is
        // hidden.
        var aboutText = event?.description
        if (aboutText.isNullOrEmpty() && teamConfig?.about != null) {
                  aboutText = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">\n<style>.font-semibold { font-weight: 400; }\n.text-base { font-size: 12px; }\n.text-gray-500 { color: #6B7280; }</style></head><body>"
                  this.teamConfig?.about?.forEach { about ->
                      aboutText += """
                            <p class="font-semibold text-base text-gray-500">
                                ${about.text}
                            </p>
                        """.trimIndent()
                  }
                  aboutText += "</body></html>"
          } else if (!aboutText.isNullOrEmpty()) {
              aboutText = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">\n<style>.font-semibold { font-weight: 400; }\n.text-base { font-size: 12px; }\n.text-gray-500 { color: #6B7280; }\n\nbody {\n    font-size: 12px;\n}</style></head><body>" + """
                       $aboutText 
                    """.trimIndent() + "</body></html>"
        }
        // One flag drives both the header and the WebView, so the section starts expanded whenever
        // there is text.
        val shouldAboutSectionBeShown = !aboutText.isNullOrEmpty()
        binding.clAbout.isVisible = shouldAboutSectionBeShown
        binding.webViewAbout.isVisible = shouldAboutSectionBeShown
        // The header and the arrow card below share the same toggle. An arrow rotation of exactly
        // 90 marks the expanded state, so both handlers must keep rotation and visibility in step.
        binding.clAbout.setOnClickListener {
            if (binding.ivAboutToggle.rotation == 90f) {
                binding.webViewAbout.isVisible = false
                binding.ivAboutToggle.rotation = 0f
            }else{
                binding.webViewAbout.isVisible = true
                binding.ivAboutToggle.rotation = 90f
            }
        }

        binding.mcvAboutToggle.setOnClickListener {
            if (binding.ivAboutToggle.rotation == 90f) {
                binding.webViewAbout.isVisible = false
                binding.ivAboutToggle.rotation = 0f
            }else{
                binding.webViewAbout.isVisible = true
                binding.ivAboutToggle.rotation = 90f
            }
        }

        // JavaScript is enabled and zoom controls are off. Overview mode with a wide viewport fits
        // the page to the view's width.
        val cleanHTML = binding.webViewAbout.settings
        cleanHTML.javaScriptEnabled = true
        cleanHTML.loadWithOverviewMode = true
        cleanHTML.useWideViewPort = true
        cleanHTML.builtInZoomControls = false
        cleanHTML.displayZoomControls = false
        // The HTML is loaded with no base URL, so relative links inside it have nothing to resolve
        // against.
        binding.webViewAbout.loadDataWithBaseURL(null, aboutText?.trimIndent().toString(), "text/html", "UTF-8", null);
        // The config's message can be a plain string or a list. setMessageUI handles both.
        teamConfig?.message?.let {
            setMessageUI(it)
        }
        if(event?.resale == true){
            setResaleUI()
        }
        // Runs last so the gates and burn/flex sections can rely on the views filled above.
        setEventState()
    }

    /**
     * Checks the gates in order: a password-protected or bank-protected event with no granted code
     * sets ACCESS_PROTECTED through its setup method and stops. Otherwise the burn and flex
     * sections are set up, and then exactly one of the presale or open branches runs. Both of
     * those end with OPEN, so an ungated event always finishes in OPEN. The method runs again each
     * time codeAccess emits.
     */
    private fun setEventState(){
        // Exact match on this badge text among the event's badges; a null badge list counts as not
        // matching.
        val isPresaleRequired = event?.badges?.contains("Preventa y Venta general") == true
        val isOpenSellRequired = !isPresaleRequired

        /**
         * Validate if it is locked for a password
         */
        if(event?.is_password_required == true && eventViewModel.codeAccess.value.isNullOrEmpty()){
            setPasswordRequiredUI()
            return
        }
        /**
         * Validate if it is locked for bank name
         */
        if(event?.is_bank_required == true && eventViewModel.codeAccess.value.isNullOrEmpty()){
            setBankRequiredUI()
            return
        }
        /**
         * Validate if BURN is AVAILABLE
         */
        if(event?.is_burn_available == true){
            setBurnTicketsUI()
            eventViewModel.setEventStatus(EventStatus.OPEN)
        }
        /**
         * Validate if FLEX is AVAILABLE
         */
        if(event?.is_credit_available == true){
            setFlexTicketsUI()
            eventViewModel.setEventStatus(EventStatus.OPEN)
        }

        if (isPresaleRequired) {
            setPresaleEventUI()
        }
        if (isOpenSellRequired) {
            setOpenEventUI()
        }
    }

    /**
     * Wires the back button, the scroll fade, the bank-code button, the codeAccess and eventStatus
     * observers, and the action button's purchase dispatch.
     */
    private fun initializeListeners(){
        binding.ivBackTopBar.setOnClickListener { onBackPressedDispatcher.onBackPressed() }
        // The change is all-or-nothing, not gradual: any scroll above 0 gives an opaque title and
        // a blur at 0.6 alpha. Returning to the top hides both again.
        binding.scrollViewWrapper.viewTreeObserver.addOnScrollChangedListener {
            val scrollY = binding.scrollViewWrapper.scrollY // For ScrollView
            val value = if (scrollY > 0) {
                255
            }else{
                0
            }
            binding.tvEventName.setTextColor(
                Color.argb(
                   value, 255, 255, 255
                )
            )
            binding.ivEventBgBlur.alpha = if(scrollY > 0) 0.6f else 0f
        }

        /*
        *  PASSWORD EVENT WATCHERS
        * */
        binding.accessValidateButton.setOnClickListener { validateAccess() }
        // A granted code is kept as accessCode and the password panel is hidden. Re-running
        // setEventState then gets past both gates, because codeAccess is no longer empty.
        eventViewModel.codeAccess.nonNullObserve(this) {
            accessCode = it
            binding.clPasswordRequired.isVisible = false
            setEventState()
        }

        // Restyles the action button for each status. Statuses with empty branches leave the
        // button as it was. OPEN also hides the bank-locked panel.
        eventViewModel.eventStatus.nonNullObserve(this){ eventStatus ->
            when(eventStatus){
                EventStatus.RESERVE -> {

                }
                EventStatus.COMING_SOONG -> {}
                EventStatus.PRESALE_ACTIVE -> {}
                EventStatus.PRESALE_INACTIVE -> {
                    binding.eventActionButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.bm_colorAccent))
                    binding.eventActionButton.text = "Acceder a preventa"
                }
                EventStatus.OPEN -> {
                    binding.clLockedPresale.isVisible = false
                    binding.eventActionButton.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                            this,R.color.bm_colorAccent)
                    )
                    binding.eventActionButton.text =  getString(
                        CoreR.string.event_want_to_buy_tickets)
                }
                EventStatus.SOLD_OUT-> {}
                EventStatus.ACCESS_PROTECTED -> {
                    binding.eventActionButton.backgroundTintList = ColorStateList.valueOf(
                        ContextCompat.getColor(
                        this,R.color.gray_400)
                    )
                    binding.eventActionButton.text =  getString(
                        CoreR.string.event_protected_access)
                }
                // BURN_REQUIRED and BURN_OPEN share the same label; only the gray versus accent
                // tint shows whether tickets are ready. The two flex statuses work the same way.
                EventStatus.BURN_REQUIRED -> {
                    binding.eventActionButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_400))
                    binding.eventActionButton.text = "Quiero quemar boletos"
                }
                EventStatus.BURN_OPEN -> {
                    binding.eventActionButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.bm_colorAccent))
                    binding.eventActionButton.text = "Quiero quemar boletos"
                }
                EventStatus.FLEX_OPEN -> {
                    binding.eventActionButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.bm_colorAccent))
                    binding.eventActionButton.text = "Quiero canjear boletos"
                }
                EventStatus.FLEX_REQUIRED -> {
                    binding.eventActionButton.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(this, R.color.gray_400))
                    binding.eventActionButton.text = "Quiero canjear boletos"
                }

            }
        }

        // Reads the status at click time and starts PurchaseActivity with the matching input. Any
        // other status makes the click do nothing.
        binding.eventActionButton.setOnClickListener{
            when(eventViewModel.eventStatus.value){
                EventStatus.OPEN -> {
                    PurchaseActivity.start(this,
                        PurchaseInput(
                            eventID = event?.id.toString(),
                            totp =  accessCode
                        )
                    )
                }
                // Season-pass tickets take priority. didPassId is the first selected ticket's
                // purchaseCodeID, and it falls back to the first manually added ticket's
                // purchaseID. Barcodes come from the same source, joined by commas: selected
                // tickets with ticket values 111 and 222 give "111,222".
                EventStatus.BURN_OPEN -> {
                    val mSelectedTickets = eventViewModel.ticketsSelectedToBurn.value
                    var didPassId: Long? = mSelectedTickets?.firstOrNull()?.purchaseCodeID
                    if (mSelectedTickets == null || mSelectedTickets.firstOrNull() == null || didPassId == null){
                        didPassId = eventViewModel.ticketsAddedToBurn.value?.firstOrNull()?.purchaseID
                    }
                    val barcodesArray: String? = if((eventViewModel.ticketsSelectedToBurn.value?.isNotEmpty() == true)) {
                        eventViewModel.ticketsSelectedToBurn.value?.joinToString(",") { "${it.ticket}" }
                    }else {
                        eventViewModel.ticketsAddedToBurn.value?.joinToString(",") { "${it.barcode}" }
                    }
                    PurchaseActivity.start(this,
                        PurchaseInput(
                            eventID = event?.id.toString(),
                            didPassed = didPassId,
                            ticketsToBurn = barcodesArray
                        )
                    )
                }
                // Sends both the granted access code and the credit code stored by the last
                // successful flex validation.
                EventStatus.FLEX_OPEN -> {
                    PurchaseActivity.start(this,
                        PurchaseInput(
                            eventID = event?.id.toString(),
                            totp =  accessCode,
                            creditCode = creditCode
                        )
                    )
                }
                else -> {

                }
            }
        }
    }

    /**
     * The layout manager refuses vertical scrolling, so the list does not scroll on its own inside
     * the page.
     */
    private fun setSocialMediaTeam(social: List<String?>){
        val adapter = SocialMediaAdapter(social)
        val myLinearLayoutManager = object : LinearLayoutManager(this) {
            override fun canScrollVertically(): Boolean = false
        }
        binding.rvSocialMedial.layoutManager = myLinearLayoutManager
        binding.rvSocialMedial.adapter = adapter
    }

    /**
     * A String fills the single info card. A List has each element turned into text with toString
     * and then parsed by parseCustomString. An empty list, or any other type, shows only the outer
     * container.
     */
    private fun setMessageUI(messages: Any){
        binding.clEventMessages.isVisible = true
        if(messages is String){
            binding.cvMessageInfo.isVisible = true
            binding.tvMessageInfo.text = messages
        }else if(messages is List<*>){
            val messageList = ArrayList<BMTeamCustomMessage>()
            messages.forEach {
                Log.d("message", it.toString())
                messageList.add(it.toString().parseCustomString())
            }
            if (messageList.isNotEmpty()) {
                binding.rvMessages.isVisible = true
                binding.rvMessages.adapter = EventMessagesAdapter(messageList)
            }
        }
    }

    /**
     * Shows the resale banner with a tappable phrase that opens the seat-rental site. The
     * development flag comes from the Koin property DEVELOPMENT, read as boolean text.
     */
    private fun setResaleUI(){
        /**
         * Test to see if dev mode
         */
        val isDevelopment = getKoin().getProperty<String>("DEVELOPMENT").toBoolean()
        binding.clResale.isVisible = true
        val resaleMessage = "Este evento te permite alquilar tus asientos en caso de que no puedas asistir.  Click aquí."
        // The linked phrase must stay inside resaleMessage. Otherwise indexOf returns -1 and
        // setSpan rejects the range.
        val startIndex = resaleMessage.indexOf("Click aquí")
        val linkMessage = SpannableString(resaleMessage)
        val clickableSpan: ClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                invokeResaleApp(isDevelopment)
            }
        }
        linkMessage.setSpan(
            clickableSpan,
            startIndex,
            startIndex + "Click aquí".length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        // A ClickableSpan only receives taps when the TextView uses LinkMovementMethod. The
        // transparent highlight stops a colored flash on tap.
        binding.tvResaleDescription.movementMethod = LinkMovementMethod.getInstance();
        binding.tvResaleDescription.highlightColor = Color.TRANSPARENT;
        binding.tvResaleDescription.text = linkMessage
    }

    /**
     * Opens the seat rental (resale) site, the test one in development.
     */
    private fun invokeResaleApp(isDevelopment: Boolean) {
        LinksHelper.openExternalUrl(this, if (isDevelopment) URL_RESALE_DEV else URL_RESALE_PROD)
    }

    private fun setOpenEventUI(){
        eventViewModel.setEventStatus(EventStatus.OPEN)
    }

    /**
     * The else branch is only reachable when this is called without the badge; setEventState calls
     * it only when the badge is present.
     */
    private fun setPresaleEventUI(){
        if(event?.badges?.contains("Preventa y Venta general") == true){
            eventViewModel.setEventStatus(EventStatus.OPEN)
        }else{
            eventViewModel.setEventStatus(EventStatus.PRESALE_INACTIVE)
        }
    }

    /**
     * Shows the password panel with the button in its disabled look. Taps with an empty password
     * are ignored. Otherwise the password is sent with the event ID, which is 0 when the event is
     * missing.
     */
    private fun setPasswordRequiredUI(){
        eventViewModel.setEventStatus(EventStatus.ACCESS_PROTECTED)
        binding.clPasswordRequired.isVisible = true
        disableAccessPasswordButton()
        binding.btnValidateAccessCode.setOnClickListener {
            if(password.isNullOrEmpty()){
                return@setOnClickListener
            }else{
                setLoadingAccessPasswordButton()
                // Only failure is handled here: the button is reset, the field cleared and the
                // error shown. On success, the codeAccess observer unlocks the screen.
                eventViewModel.requestAccess(
                    EventRequestAccessBody(password = password.toString(), eventId = event?.id?.toLong() ?: 0)
                ){ error ->
                    disableAccessPasswordButton()
                    cleanAccessPassword()
                    showErrorModal(error)
                }
            }
        }

        // Every keystroke stores the text as password and recolors the button. Only onTextChanged
        // does work.
        binding.etAccessCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                password = s.toString()
                validatePasswordInput()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
    }



    /**
     * Shows the bank-locked panel and lists the accepted banks. For example, ["A", "B"] appends "
     * A, B" after the heading; a null or empty list appends nothing.
     */
    private fun setBankRequiredUI(){
        binding.clLockedPresale.isVisible = true
        eventViewModel.setEventStatus(EventStatus.ACCESS_PROTECTED)
        val bankNames = StringBuilder()
        bankNames.append("\uD83D\uDCB3").append(" Bancos aceptados:")
        val allowedBanks: List<String>? = event?.banks_allowed
        allowedBanks?.takeIf { it.isNotEmpty() }?.let {
            bankNames.append(" ${it.joinToString(", ")}")
        }
        binding.accessValidateButton.isEnabled = false
        binding.tvAccessBanks.text = bankNames.toString()
        // Restricts the field to digits; the button stays disabled until six or more have been
        // entered.
        binding.accessTextInputEdit.inputType = InputType.TYPE_CLASS_NUMBER
        binding.accessTextInputEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }

            override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {
                lockedTextInput = input.toString()
                // The enable rule guarantees validateAccess sees at least six characters when it
                // is reached through this button.
                binding.accessValidateButton.isEnabled = (input.toString().isNotEmpty() && input.toString().length >= 6)
            }
        })

    }

    /**
     * Builds the ticket-burning section, which has two modes. A season-pass mode picks a seat and
     * its burnable tickets; a normal mode validates an order number with a barcode, one ticket at
     * a time. Both modes feed the status through the observers below.
     */
    private fun setBurnTicketsUI(){
        // Starts empty and is refilled by the ticketsAddedToBurn observer.
        val adapter = BurnedTicketsListAdapter(emptyList())
        binding.rvTicketsBurned.adapter = adapter
        // A burning config keyed by the event ID as text replaces the section's title,
        // description, labels and hints.
        this.teamConfig?.let {
            it.burning?.let { burning ->
                burning[eventID?.toString()]?.let { burningConfig ->
                    binding.tvTicketsBurnTitle.text = burningConfig.title
                    binding.tvTicketsBurnDescription.text = burningConfig.description

                    binding.tvBurnNormalLabel1.text = burningConfig.label1
                    binding.tvBurnNormalLabel2.text = burningConfig.label2

                    binding.tvBurnNormalLabel1.hint = burningConfig.placeholder1
                    binding.tvBurnNormalLabel2.hint = burningConfig.placeholder2
                }
            }
        }

        // Any selected season ticket makes the status BURN_OPEN; an empty selection makes it
        // BURN_REQUIRED.
        eventViewModel.ticketsSelectedToBurn.nonNullObserve(this){ mSelectedTickets ->
            val status = if (mSelectedTickets.isEmpty()) EventStatus.BURN_REQUIRED else EventStatus.BURN_OPEN
            eventViewModel.setEventStatus(status)
        }

        // Changing the seat clears the previous ticket selection and rebuilds the seat dropdown as
        // "zone - section - seat" labels. The first label is prefilled only when the field is
        // empty. The ticket list shows only tickets with canBurn true; its add and remove
        // callbacks copy the current selection, change the copy and post it back.
        eventViewModel.seatSelectedToBurn.nonNullObserve(this){
            eventViewModel.setTicketsSelectedToBurn(emptyList())
            burnSeatsSeasonPassItemsAdapter = ArrayAdapter(this, R.layout.item_burn_seat_digital_pass_option, (eventViewModel.seatsAvailableToBurn.value?.map { "${it.zone} - ${it.section} - ${it.seat}" } ?: emptyList()).toTypedArray())
            binding.autoCompleteTextViewBurnDigitalSeassonSeats.setAdapter(burnSeatsSeasonPassItemsAdapter)
            val seates = (eventViewModel.seatsAvailableToBurn.value?.map { "${it.zone} - ${it.section} - ${it.seat}" } ?: emptyList())
            if(seates.isNotEmpty() && binding.autoCompleteTextViewBurnDigitalSeassonSeats.text.isNullOrEmpty()) {
                binding.autoCompleteTextViewBurnDigitalSeassonSeats.setText(seates[0], false)
            }
            val ticketsAdapter = BurnDigitalSeassonTicketsAdapter(it.tickets.filter { t -> t.canBurn == true }, {ticket ->
                val ticketsList = eventViewModel.ticketsSelectedToBurn.value.orEmpty().toMutableList()
                ticketsList.add(ticket)
                eventViewModel.setTicketsSelectedToBurn(ticketsList)
            }, { ticket ->
                val ticketsList = eventViewModel.ticketsSelectedToBurn.value.orEmpty().toMutableList()
                ticketsList.remove(ticket)
                eventViewModel.setTicketsSelectedToBurn(ticketsList)
            })
            binding.rvBurnDigitalSeasonTickets.adapter = ticketsAdapter
            ticketsAdapter.notifyItemRangeChanged(0, it.tickets.size.coerceAtLeast(1) - 1)
        }

        // With season-pass seats, both section headers and bodies are shown. Without them, only
        // the normal body is shown and both headers are hidden, so the user cannot switch modes.
        eventViewModel.isBurnTicketsWithSeasonPass.nonNullObserve(this){ isBurnWithSeasonPassAvailable ->
            binding.clBothBurnOptions.isVisible = true
            if(isBurnWithSeasonPassAvailable){
                binding.cvBurnDigitalSeasonHeader.isVisible = true
                binding.clBurnDigitalSeasonTickets.isVisible = true
                binding.cvBurnNormalHeader.isVisible = true
                binding.clBurnNormalTickets.isVisible = true
            } else {
                binding.clBurnNormalTickets.isVisible = true
                binding.cvBurnDigitalSeasonHeader.isVisible = false
                binding.clBurnDigitalSeasonTickets.isVisible = false
                binding.cvBurnNormalHeader.isVisible = false
            }
        }

        // Opening the season section clears the normal form and selects the first available seat
        // again. The dropdown text is cleared first so the seat observer can prefill it. Closing
        // the section empties the selection, which moves the status back to BURN_REQUIRED.
        eventViewModel.isBurnDigitalSeasonPassShown.nonNullObserve(this){
            if(it){
                binding.clBurnDigitalSeasonTickets.showViewtWithEffect()
            } else {
                binding.clBurnDigitalSeasonTickets.hiddeViewWithEffect()
            }
            binding.ivArrowRightDigitalSeason.rotation = if(it) 90f else 0f

            if (it) {
                cleanNormalBurnTicketSection()
                eventViewModel.seatsAvailableToBurn.value?.firstOrNull()?.let {
                    binding.autoCompleteTextViewBurnDigitalSeassonSeats.setText("")
                    eventViewModel.setSeatSelectedToBurn(it)
                }
            } else {
                eventViewModel.setTicketsSelectedToBurn(emptyList())
            }
        }

        // Hiding the normal form clears it and restores the editable order-number field in place
        // of the fixed one. Showing it empties any season-pass selection.
        eventViewModel.isBurnNormalInputShown.nonNullObserve(this){
            if(it){
                binding.clBurnNormalTickets.showViewtWithEffect()
            } else {
                binding.clBurnNormalTickets.hiddeViewWithEffect()
            }
            binding.ivArrowRightNormal.rotation = if(it) 90f else 0f

            if (!it) {
                cleanNormalBurnTicketSection()
                binding.tvBurnOrderNumberFix.text = null
                binding.tilBurnOrderNumber.isVisible = true
                binding.fixOrderNumber.isVisible = false
            } else {
                eventViewModel.setTicketsSelectedToBurn(emptyList())
            }
        }

        // Maps the chosen label back to a seat by comparing the same "zone - section - seat" text.
        // If two seats share a label, the first match is used.
        binding.autoCompleteTextViewBurnDigitalSeassonSeats.setOnItemClickListener { parent, view, position, id ->
            val selectedName = parent.getItemAtPosition(position) as String
            eventViewModel.seatsAvailableToBurn.value?.find { "${it.zone} - ${it.section} - ${it.seat}" == selectedName }?.let{
                eventViewModel.setSeatSelectedToBurn(it)
            }
        }

        // The two headers act as an accordion: opening one closes the other. A null state counts
        // as shown for the season section and as hidden for the normal form.
        binding.cvBurnDigitalSeasonHeader.setOnClickListener {
            val value = !(eventViewModel.isBurnDigitalSeasonPassShown.value ?: true)
            if (value && eventViewModel.isBurnNormalInputShown.value == true) {
                eventViewModel.setIsBurnNormalInputShown(false)
            }
            eventViewModel.setIsBurnDigitalSeasonPassShown(value)
            binding.ivArrowRightDigitalSeason.rotation = if(value) 90f else 0f
        }

        binding.cvBurnNormalHeader.setOnClickListener {
            val value = !(eventViewModel.isBurnNormalInputShown.value ?: false)
            if (value && ((eventViewModel.isBurnDigitalSeasonPassShown.value == true || eventViewModel.isBurnDigitalSeasonPassShown.value == null))) {
                eventViewModel.setIsBurnDigitalSeasonPassShown(false)
            }
            eventViewModel.setIsBurnNormalInputShown(value)
            binding.ivArrowRightNormal.rotation = if(value) 90f else 0f
        }

        binding.clTicketsBurn.isVisible = true
        binding.toggleBurnTickets.setOnCheckedChangeListener(onSetClickListenerBurnTicketSwitch())
        // Each keystroke is stored in the view model and re-checks whether the add button may be
        // active. The barcode watcher below does the same.
        binding.tidBurnOrderNumber.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {
                eventViewModel.updateBurnOrderNumber(input.toString())
                validateBtnToAddTicketBurn()
            }
        })

        binding.tidBurnBarcode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {
                eventViewModel.updateBurnBarcode(input.toString())
                validateBtnToAddTicketBurn()
            }
        })

        // Shows the ticket count with a singular or plural word (1 gives "1 boleto", 3 gives "3
        // boletos"). It also refreshes the list and sets BURN_OPEN or BURN_REQUIRED from whether
        // the list is empty.
        eventViewModel.ticketsAddedToBurn.nonNullObserve(this){ list ->
            val qty = list.size
            val qtyTicketsText = StringBuilder().append(qty).append(if(qty == 1)" boleto" else " boletos").toString()
            binding.burnTicketsQty.text = qtyTicketsText
            adapter.setTickets(list)
            adapter.notifyDataSetChanged()
            val status = if (list.isEmpty()) EventStatus.BURN_REQUIRED else EventStatus.BURN_OPEN
            eventViewModel.setEventStatus(status)
        }

        // Sends the event ID, barcode and order number for validation, with a spinner in place of
        // the icon and label. An error opens the modal. A response clears the barcode and freezes
        // the order number as fixed text; its close button puts the editable field back.
        binding.btnValidateTicketToBurn.setOnClickListener { _ ->
            if (!isBtnToAddBurnTicketActivated) return@setOnClickListener
            binding.btnAddTicketsToBurnProgress.isVisible = true
            binding.plusIcon.isVisible = false
            binding.tvAddTicketBurnBtn.isVisible = false

            eventViewModel.validateTicketToBurn(
                event?.id.toString(),
                eventViewModel.burnBarcode.value,
                eventViewModel.burnOrderNumber.value
            ) { response ->
                binding.btnAddTicketsToBurnProgress.isVisible = false
                binding.plusIcon.isVisible = true
                binding.tvAddTicketBurnBtn.isVisible = true
                response.error?.let{
                    showErrorModal(it)
                }
                response.response?.let {
                    eventViewModel.updateBurnBarcode("")
                    binding.tidBurnBarcode.setText("")
                    binding.fixOrderNumber.isVisible = true
                    binding.tilBurnOrderNumber.isVisible = false
                    binding.tvBurnOrderNumberFix.text = it.purchaseID.toString()
                    binding.closeBurnOrderNumberFix.setOnClickListener {
                        cleanNormalBurnTicketSection()
                        binding.tvBurnOrderNumberFix.text = null
                        binding.tilBurnOrderNumber.isVisible = true
                        binding.fixOrderNumber.isVisible = false
                    }
                }
            }
        }
    }

    /**
     * Shows the flex (credit redemption) section. A flexible config keyed by the event ID
     * overrides only the title, description, label and hint values that are non-empty.
     */
    private fun setFlexTicketsUI() {
        binding.clTicketsFlex.isVisible = true
        this.teamConfig?.let {
            it.flexible?.let { flexibles ->
                flexibles[eventID.toString()]?.let { flexible ->
                    val title = flexible.title
                    val label = flexible.label
                    val placeholder = flexible.placeholder
                    val description = flexible.description

                    if (!title.isNullOrEmpty()) binding.tvTicketsFlexTitle.text = title
                    if (!description.isNullOrEmpty()) binding.tvTicketsFlexDescription.text = "\uD83C\uDF9F\uFE0F $description"
                    if (!label.isNullOrEmpty()) binding.tvFlexLabel.text = label
                    if (!placeholder.isNullOrEmpty()) binding.tilFlexInput.hint = placeholder
                }
            }

        }

        binding.toggleFlexTickets.setOnCheckedChangeListener(onSetClickListenerFlexTicketSwitch())

        binding.tidFlexInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable?) {}
            override fun onTextChanged(input: CharSequence?, start: Int, before: Int, count: Int) {
                eventViewModel.updateCreditCodeToValidate(input.toString())
                validateBtnToAddFlexCredit()
            }
        })

        // Validates the typed code; a missing event ID is sent as an empty string. Success stores
        // the code and sets FLEX_OPEN. Failure clears the code and the stored response, sets
        // FLEX_REQUIRED and shows the error.
        binding.btnValidateCreditCode.setOnClickListener {
            if (!isBtnToAddFlexTicketActivated) return@setOnClickListener
            setLoadingValidateCreditCodeUI()
            eventViewModel.validateFlexCode(
                event?.id?.toString() ?: "",
                eventViewModel.creditCodeInput.value ?: "",
                success = { code ->
                    creditCode = code
                    eventViewModel.setEventStatus(EventStatus.FLEX_OPEN)
                    setFinishedValidateCreditCodeUI(wasSuccess = true)
                },
                error = { error ->
                    creditCode = null
                    eventViewModel.setEventStatus(EventStatus.FLEX_REQUIRED)
                    setFinishedValidateCreditCodeUI(wasSuccess = false)
                    eventViewModel.clearCreditCodeResponse()
                    showErrorModal(error)
                }
            )
        }
    }

    /**
     * The disabled look makes the card non-clickable, removes its elevation and tints the icon and
     * text gray_400. The matching activate method below restores clickability, raises the
     * elevation to 8 and tints them gray_700.
     */
    private fun disableBtnToValidateCreditFlex() {
        binding.btnValidateCreditCode.isClickable = false
        binding.btnValidateCreditCode.cardElevation = 0f
        val color = ContextCompat.getColor(this, R.color.gray_400)
        binding.plusIconValidateCreditCode.setColorFilter(color)
        binding.tvValidateCreditCode.setTextColor(color)
    }

    private fun activateBtnToValidateCreditFlex() {
        binding.btnValidateCreditCode.isClickable = true
        binding.btnValidateCreditCode.cardElevation = 8f
        val color = ContextCompat.getColor(this, R.color.gray_700)
        binding.plusIconValidateCreditCode.setColorFilter(color)
        binding.tvValidateCreditCode.setTextColor(color)
    }

    /**
     * Same disabled and active styling pair as the flex button, applied to the burn add button.
     */
    private fun disableBtnToValidateTicketBurn() {
        binding.btnValidateTicketToBurn.isClickable = false
        binding.btnValidateTicketToBurn.cardElevation = 0f
        val color = ContextCompat.getColor(this, R.color.gray_400)
        binding.plusIcon.setColorFilter(color)
        binding.tvAddTicketBurnBtn.setTextColor(color)
    }

    private fun activateBtnToValidateTicketBurn() {
        binding.btnValidateTicketToBurn.isClickable = true
        binding.btnValidateTicketToBurn.cardElevation = 8f
        val color = ContextCompat.getColor(this, R.color.gray_700)
        binding.plusIcon.setColorFilter(color)
        binding.tvAddTicketBurnBtn.setTextColor(color)
    }


    /**
     * Hides the keyboard if a view has focus, then requests access with the first six characters
     * of the bank input ("12345678" sends "123456"). Success is handled by the codeAccess
     * observer. Failure keeps ACCESS_PROTECTED and shows the error.
     */
    private fun validateAccess(){
        currentFocus?.let { view ->
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(view.windowToken, 0)
        }
        val code = lockedTextInput.substring(0, 6)
        eventViewModel.requestAccess(
            EventRequestAccessBody(code = code, eventId = event?.id?.toLong() ?: 0)
        ){ error ->
            eventViewModel.setEventStatus(EventStatus.ACCESS_PROTECTED)
            showErrorModal(error)
        }
    }

    /**
     * Active only when both the barcode and the order number are non-empty.
     */
    private fun validateBtnToAddTicketBurn() {
        isBtnToAddBurnTicketActivated = eventViewModel.burnBarcode.value.isNotEmpty() && eventViewModel.burnOrderNumber.value.isNotEmpty()
        if (isBtnToAddBurnTicketActivated) activateBtnToValidateTicketBurn() else disableBtnToValidateTicketBurn()
    }

    private fun validateBtnToAddFlexCredit() {
        isBtnToAddFlexTicketActivated = !eventViewModel.creditCodeInput.value.isNullOrEmpty()
        if(isBtnToAddFlexTicketActivated) activateBtnToValidateCreditFlex() else disableBtnToValidateCreditFlex()
    }

    private fun setLoadingValidateCreditCodeUI() {
        binding.btnValidateCreditCodeProgress.isVisible = true
        binding.plusIconValidateCreditCode.isVisible = false
        binding.tvValidateCreditCode.isVisible = false
    }

    /**
     * Stops the spinner and clears the typed code in both outcomes. On success it shows the card
     * number and the season balance, credits minus used (10 and 4 give 6), plus the count left for
     * this event. An available count of 1 takes the singular "crédito", while 0 or 3 take the
     * plural.
     */
    private fun setFinishedValidateCreditCodeUI(wasSuccess: Boolean) {
        binding.btnValidateCreditCodeProgress.isVisible = false
        binding.plusIconValidateCreditCode.isVisible = true
        binding.tvValidateCreditCode.isVisible = true

        eventViewModel.updateCreditCodeToValidate("")
        binding.tidFlexInput.setText("")
        if (wasSuccess) {
            val creditCodeResponse = eventViewModel.creditCodeResponse.value
            binding.tvTitleDescriptionFlex.isVisible = true
            binding.tvDescriptionLine1Flex.isVisible = true
            binding.tvDescriptionLine2Flex.isVisible = true

            val label = if ((creditCodeResponse?.available ?: 0) > 1 || creditCodeResponse?.available == 0) "creditos" else "crédito"
            val credits = creditCodeResponse?.credits ?: 0
            val used = creditCodeResponse?.used ?: 0
            val availableCredits = credits - used

            binding.tvTitleDescriptionFlex.text = "Abono: ${creditCodeResponse?.barcode}"
            binding.tvDescriptionLine1Flex.text = "Te quedan $availableCredits créditos en este abono para utilizar en la temporada."
            binding.tvDescriptionLine2Flex.text = "En este evento te quedan ${creditCodeResponse?.available} $label por canjear."
        } else {
            binding.tvTitleDescriptionFlex.isVisible = false
            binding.tvDescriptionLine1Flex.isVisible = false
            binding.tvDescriptionLine2Flex.isVisible = false
        }
    }

    /**
     * Clears both burn fields and the list of added tickets. It then re-runs the button check so
     * the add button shows as disabled.
     */
    private fun cleanNormalBurnTicketSection() {
        eventViewModel.updateBurnOrderNumber("")
        eventViewModel.updateBurnBarcode("")
        eventViewModel.cleanTicketsAddedToBurn()
        binding.tidBurnOrderNumber.setText("")
        binding.tidBurnBarcode.setText("")
        validateBtnToAddTicketBurn()
    }


    /**
     * Turning the switch on needs a public key; without one the login screen opens and the switch
     * stays checked until the login result unchecks it. With a key, it sets BURN_REQUIRED, shows a
     * skeleton and fetches the seats. If any seats come back, season-pass mode opens on the first
     * seat.
     */
    private fun onSetClickListenerBurnTicketSwitch() = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
            if(eventViewModel.publicKey.value.isNullOrEmpty()){
                requiredLoggin()
                return@OnCheckedChangeListener
            }
            eventViewModel.setEventStatus(EventStatus.BURN_REQUIRED)
            eventViewModel.setIsBurnDigitalSeasonPassShown(true)
            eventViewModel.setIsBurnNormalInputShown(false)
            binding.skeletonLoadingBurnTickets.isVisible = true
            val request = AvailableSeatsToBurnRequest(
                eventID = this@EventDetailsActivity.event?.id?.toLong() ?: 0,
                publicKey = eventViewModel.publicKey.value.orEmpty()
            )
            eventViewModel.getAvailableSeatsToBurn(request) { seatsToburnResponse ->
                binding.skeletonLoadingBurnTickets.clearAnimation()
                binding.skeletonLoadingBurnTickets.isVisible = false
                eventViewModel.setIsBurnTicketsWithSeassonPass(!seatsToburnResponse.isNullOrEmpty())
                if (!seatsToburnResponse.isNullOrEmpty()) {
                    eventViewModel.setIsBurnDigitalSeasonPassShown(true)
                    eventViewModel.setIsBurnNormalInputShown(false)
                    eventViewModel.setSeatSelectedToBurn(seatsToburnResponse[0])
                }
            }
        } else {
            binding.skeletonLoadingBurnTickets.clearAnimation()
            binding.clBothBurnOptions.isVisible = false
            binding.skeletonLoadingBurnTickets.isVisible = false
            // Turning the switch off restores OPEN only when the event explicitly does not require
            // a bank or a code is already granted. A null is_bank_required with no code gives
            // ACCESS_PROTECTED.
            if (event?.is_bank_required == false || !eventViewModel.codeAccess.value.isNullOrEmpty()) {
               eventViewModel.setEventStatus(EventStatus.OPEN)
            } else {
                eventViewModel.setEventStatus(EventStatus.ACCESS_PROTECTED)
            }
        }
    }

    /**
     * Same login gate as the burn switch. Turning it on shows the code input with FLEX_REQUIRED.
     * Turning it off hides the input and balance lines, clears the code and stored response, and
     * applies the same OPEN or ACCESS_PROTECTED rule as the burn switch.
     */
    private fun onSetClickListenerFlexTicketSwitch() = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        if (isChecked) {
            if(eventViewModel.publicKey.value.isNullOrEmpty()){
                requiredLoggin()
                return@OnCheckedChangeListener
            }
            eventViewModel.setEventStatus(EventStatus.FLEX_REQUIRED)
            binding.clFlexInputWrapper.isVisible = true
        } else {
            binding.clFlexInputWrapper.isVisible = false
            binding.tvTitleDescriptionFlex.isVisible = false
            binding.tvDescriptionLine1Flex.isVisible = false
            binding.tvDescriptionLine2Flex.isVisible = false
            eventViewModel.updateCreditCodeToValidate("")
            binding.tidFlexInput.setText("")
            eventViewModel.clearCreditCodeResponse()
            if (event?.is_bank_required == false || !eventViewModel.codeAccess.value.isNullOrEmpty()) {
                eventViewModel.setEventStatus(EventStatus.OPEN)
            } else {
                eventViewModel.setEventStatus(EventStatus.ACCESS_PROTECTED)
            }
        }
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, only by its button. That button
     * closes the screen as well when the message equals ERROR_EVENT_NOT_LOADED by string
     * comparison.
     */
    private fun showErrorModal(error: String){
        errorDialog.setContentView(CoreR.layout.dialog_error)
        errorDialog.setCancelable(false)
        val title: TextView = errorDialog.findViewById(CoreR.id.tvErrorModalTextTitle)
        val description: TextView = errorDialog.findViewById(CoreR.id.tvErrorModalTextDescription)
        val errorAcceptButton: MaterialButton = errorDialog.findViewById(CoreR.id.btnErrorAccept)
        title.text = getText(CoreR.string.fanid_modal_error_header)
        description.text = error
        errorAcceptButton.text = getText(CoreR.string.modal_success_button)
        errorAcceptButton.setOnClickListener {
            if(error == ERROR_EVENT_NOT_LOADED){
                onBackPressedDispatcher.onBackPressed()
            }
            errorDialog.cancel()
        }
        errorDialog.show()
    }

    /**
     * Only changes visibility; no animation runs. The hide helper below is the same.
     */
    private fun View.showViewtWithEffect() {
        this.isVisible = true
    }

    private fun View.hiddeViewWithEffect() {
        this.isVisible = false
    }

    /**
     * Parses key=value text such as "{color=3.0, text=Hi}": braces are stripped, each value runs
     * up to the next comma, and color is read as a number and truncated, giving color 3 and text
     * "Hi". A missing or non-numeric color gives 0, a missing text gives "", and a text containing
     * a comma is cut at that comma.
     */
    private fun String.parseCustomString(): BMTeamCustomMessage {
        val inputValue = this.trim().removeSurrounding("{", "}")
        val propertiesMap = mutableMapOf<String, String>()
        val pattern = "(\\w+)=([^,]+)(,|\$)".toRegex()
        val matchResults = pattern.findAll(inputValue)
        for(match in matchResults){
            val key = match.groupValues[1].trim()
            val value = match.groupValues[2].trim()
            propertiesMap[key] = value
        }
        val color = propertiesMap["color"]?.toDoubleOrNull()?.toInt() ?: 0
        val text = propertiesMap["text"] ?: ""
        return BMTeamCustomMessage(color = color, text = text)
    }

    /**
     * An empty or null password gives the gray disabled look; anything else gives the active look.
     * The button's own click handler still checks the password.
     */
    private fun validatePasswordInput() {
        if (password.isNullOrEmpty()) {
            disableAccessPasswordButton()
        }else{
            activeAccessPasswordButton()
        }
    }

    private fun activeAccessPasswordButton() {
        binding.btnValidateAccessCodeProgress.isVisible = false
        binding.tvBtnValidateAccessCode.isVisible = true
        binding.tvBtnValidateAccessCode.setTextColor(getColor(R.color.gray_700))
    }

    private fun disableAccessPasswordButton() {
        binding.btnValidateAccessCodeProgress.isVisible = false
        binding.tvBtnValidateAccessCode.isVisible = true
        binding.tvBtnValidateAccessCode.setTextColor(Color.parseColor("#D1D5DB"))
    }

    /**
     * Replaces the button label with a spinner while the password request is in flight.
     */
    private fun setLoadingAccessPasswordButton() {
        binding.btnValidateAccessCodeProgress.isVisible = true
        binding.tvBtnValidateAccessCode.isVisible = false
    }

    /**
     * Resets the field and the stored password; the text watcher then restores the disabled look.
     */
    private fun cleanAccessPassword() {
        password = ""
        binding.etAccessCodeInput.setText("")
    }

    /**
     * The result arrives in the callback registered in initializeState.
     */
    private fun requiredLoggin() {
        val intent = Intent(this, SollezoLoginActivity::class.java)
        loginLauncher.launch(intent)
    }
}
