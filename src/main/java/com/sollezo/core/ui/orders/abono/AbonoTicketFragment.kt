/*
 * Displays one season-pass ticket for one event: a flippable digital card with seat details, a
 * code area whose state depends on transfer status, release date and code type, and ranking and
 * attendance stats. onViewCreated runs setupView, initialState, initUI and initListeners in that
 * order, and the order matters: setCardUI reads cardInfoUI, and the flip listeners use the
 * animators, and initialState sets up both. For dynamic codes, the stored barcode is decrypted
 * with a key built from the order's creation time and the config seed. The uid is then
 * re-encrypted with a fresh timestamp on every rotation tick of a CountDownTimer, and the timers
 * and the binding are released in onDestroyView. A bottom menu offers details, transfer and resale
 * entries, and a transferred ticket can be recovered through the shared AccountViewModel, after
 * which the host activity is refreshed and finished.
 */
package com.sollezo.core.ui.orders.abono

import android.animation.AnimatorInflater
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity.RESULT_OK
import android.app.Dialog
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.sollezo.core.R
import com.sollezo.core.databinding.FragmentAbonoTicketBinding
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.dp_i
import com.sollezo.core.extensions.showBarcode
import com.sollezo.core.extensions.withArguments
import com.sollezo.core.helpers.TicketValidationHelper
import com.sollezo.core.models.EventTicketConfig
import com.sollezo.core.models.UserEvents
import com.sollezo.core.models.UserOrders
import com.sollezo.core.ui.orders.abono.recyclerviews.AbonoPaginationRecyclerView
import com.sollezo.core.ui.orders.tickets.PurchaseDetailActivity
import com.sollezo.core.ui.orders.tickets.TicketDetailsActivity
import com.sollezo.core.ui.orders.tickets.TransferFragment
import com.sollezo.core.utils.dpToPx
import com.sollezo.core.utils.setDeviceBrightness
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import com.bumptech.glide.Glide
import com.google.android.material.card.MaterialCardView
import com.google.zxing.BarcodeFormat

import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Locale

import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Fragment built through newInstance; indexTicket is used as a position in both order.seats and
 * the event's tickets, so both lists are expected to hold an element at that index.
 */
class AbonoTicketFragment:Fragment() {
    companion object {
        private const val ARG_ORDER = "ORDER"
        private const val ARG_SELECTED_EVENT = "ARG_SELECTED_EVENT"
        private const val ARG_NO_MORE_EVENTS = "ARG_NO_MORE_EVENTS"
        private const val ARG_INDEX_TICKET = "ARG_INDEX_TICKET"
        /**
         * Opened by goToSecondaryMarketWeb through an ACTION_VIEW intent when the event allows
         * resale.
         */
        private const val URL_SECONDARY_MARKET = "https://marketplace.example/rentar/asiento"

        /**
         * Passed as requestCode to TransferFragment.start by both transfer entries of the options
         * menu.
         */
        const val REQUEST_TRANSFER = 11

        /**
         * Stores the four values under the ARG_ keys, which the argument delegates below read back
         * lazily on first access.
         */
        @JvmStatic
        fun newInstance(
            order: UserOrders,
            selectedEvent: UserEvents,
            noMoreEvents: Boolean,
            indexTicket: Int
        ): AbonoTicketFragment = AbonoTicketFragment().withArguments(
            ARG_ORDER to order,
            ARG_SELECTED_EVENT to selectedEvent,
            ARG_NO_MORE_EVENTS to noMoreEvents,
            ARG_INDEX_TICKET to indexTicket
        ) as AbonoTicketFragment
    }

    /**
     * Scoped to the host activity, so it is shared with that activity; it supplies the clock for
     * dynamic codes and the deleteTransfer call.
     */
    private val accountViewModel: AccountViewModel by sharedViewModel()
    private var _binding: FragmentAbonoTicketBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding: FragmentAbonoTicketBinding get() = _binding!!

    private val order: UserOrders by argument(ARG_ORDER)
    private val selectedEvent: UserEvents by argument(ARG_SELECTED_EVENT)
    private val noMoreEvents: Boolean by argument(ARG_NO_MORE_EVENTS)
    private val indexTicket: Int by argument(ARG_INDEX_TICKET)
    /**
     * Source of a fresh random IV for every encryptTicket call.
     */
    private val secureRandom = SecureRandom()
    /**
     * String drawn by configureBarcode; while empty, configureBarcode only adjusts the layout and
     * draws no code.
     */
    private var qrBarcode = ""
    /**
     * Computed at the end of initQRState and read when the options menu decides whether to offer a
     * transfer.
     */
    private var shouldShowTransfer = true
    private val bcdFormat: BarcodeFormat = BarcodeFormat.QR_CODE
    /**
     * Assigned from bcdFormat in initialState, so in the shown code it is always QR_CODE, and
     * configureBarcode takes the square branch.
     */
    private lateinit var barcodeFormat: BarcodeFormat
    private var timerprogress: CountDownTimer? = null
    private var timer: CountDownTimer? = null
    private var timerfinish: CountDownTimer? = null
    /**
     * Progress shown on the rotation bar; it grows each second and is reset to 0 each time the
     * dynamic code rotates.
     */
    private var currentProgress = 0
    private lateinit var paginatorAdapter: AbonoPaginationRecyclerView

    /**
     * Toggled on every flip from either face of the card.
     */
    private var cardIsTurned = false
    private lateinit var frontCardAnim: AnimatorSet
    private lateinit var backCardAnim: AnimatorSet
    // Estructura UI de la tarjeta
    private data class CardInfoUI(
        val bgColor: String,
        val chipBgColor: String,
        val ticketActiveColor: String,
        val seasson: String,
        val name: String,
        val userName: String,
        val expiracy: String,
        val imageUri: String,
        val splitSeat: String,
        val stairsName: String

    )

    /**
     * getCardInfoUI always returns a value, so this is set once initialState has run; setCardUI
     * and the achievements launch read it.
     */
    private lateinit var cardInfoUI: CardInfoUI

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentAbonoTicketBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * The timers are cancelled before the binding is cleared because their ticks write to views
     * through binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        timer?.cancel()
        timerprogress?.cancel()
        timerfinish?.cancel()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
        initialState()
        initUI()
        initListeners()
    }

    /**
     * FLAG_SECURE on the activity window blocks screenshots and hides the content in the recents
     * preview while the ticket is shown.
     */
    private fun setupView() {
        setAnimations()
        requireActivity().window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
    }

    /**
     * The adapter gets the ticket count, the current index and the active color for the pagination
     * dots.
     */
    private fun initialState() {
        barcodeFormat = bcdFormat
        currentProgress = 0

        getCardInfoUI()?.let {
            cardInfoUI = it
            paginatorAdapter = AbonoPaginationRecyclerView(
                selectedEvent.tickets.size,
                indexTicket,
                cardInfoUI.ticketActiveColor
            )
        }

        // paginatorAdapter is lateinit and is assigned in the let block above.
        with(binding.rvPagination) { adapter = paginatorAdapter }

        // Both animators are loaded once here; their targets are set on each flip, so the same
        // pair serves both directions.
        frontCardAnim = AnimatorInflater.loadAnimator(
            requireActivity().applicationContext,
            R.animator.digital_seasson_card_front_animator
        ) as AnimatorSet

        backCardAnim = AnimatorInflater.loadAnimator(
            requireActivity().applicationContext,
            R.animator.digital_seasson_card_back_animator
        ) as AnimatorSet
    }

    /**
     * Each value is the first metadata entry with a matching key, or a default. Missing metadata
     * becomes an empty list, so every default applies. The holder name comes from the seat's
     * extras whose key contains "name" in any case; for example, a key "Full_Name" matches.
     */
    private fun getCardInfoUI(): CardInfoUI? {
        val metaData = order.event.metadata.orEmpty()

        val bgColor = metaData.find{ it.key == "digital_pass_bg_color"}?.value ?: "#22d3ee"

        val chipBgColor = metaData.find{ it.key == "digital_pass_chip_color"}?.value ?: "#22d3ee"

        val ticketActiveColor = metaData.find{ it.key == "digital_pass_bg_color"}?.value ?: "#22d3ee"

        val seasson = metaData.find{ it.key == "digital_pass_season"}?.value ?: "-"

        val name = metaData.find{ it.key == "digital_pass_name"}?.value ?: "-"

        val selectedSeat = order.seats
        // An indexTicket outside order.seats throws IndexOutOfBoundsException here.
        val selectedSeatUI = selectedSeat[indexTicket]
        val userName = selectedSeatUI.extras?.find {
            it.key?.lowercase()?.contains("name") == true
        }?.value ?: ""

        val expiracy = metaData.find{ it.key == "digital_pass_expiration"}?.value ?: "-"

        val imageUri = metaData.find{ it.key == "digital_pass_image_url"}?.value ?: ""

        val splitSeat = metaData.find{ it.key == "split_seat"}?.value ?: "false"

        val stairsName = metaData.find{ it.key == "stairs_name"}?.value ?:""

        return CardInfoUI(
            bgColor, chipBgColor, ticketActiveColor,
            seasson, name, userName, expiracy, imageUri,
            splitSeat, stairsName
        )
    }

    private fun initUI() {
        val selectedOrderWrapper = order.seats[indexTicket]
        // Datos del evento seleccionado
        binding.tvEventName.text = selectedEvent.name
        // formattDate expects a "year-month-day hour:minute" string; see formattDate for the
        // result shape.
        binding.tvDate.text = "${formattDate("${selectedEvent.dateString}")}"
        binding.tvPurchaseNumber.text = "N° ${order.id}"
        setCardUI()

        // Estado del QR según el partido
        initQRState(selectedEvent)

        // Tarjeta digital: cámara y estado inicial
        val scale = 22000 * requireActivity().applicationContext.resources.displayMetrics.density
        val cardViews = listOf(binding.wrapperCard, binding.wrapperCardBack)
        cardViews.forEach { it.cameraDistance = scale }
        // The back face starts fully transparent, so only the front is visible until the first
        // flip.
        binding.wrapperCardBack.alpha = 0f

        //stats
        //EN CASO QUE SEAN STARS
        binding.achievementsWrapper.visibility = if (selectedOrderWrapper.ranking?.stars != null) VISIBLE else GONE
        binding.attendanceWrapper.visibility = if (selectedOrderWrapper.ranking?.access != null) VISIBLE else GONE
        binding.tvPositionValue.text = "${selectedOrderWrapper.ranking?.stars?.position ?: 0}"
        binding.tvAchievementsValue.text = "${selectedOrderWrapper.ranking?.stars?.stars ?: 0}"

        val attendance = selectedOrderWrapper.ranking?.access?.attendance
        val totalEvents = selectedOrderWrapper.ranking?.access?.totalEvents
        // Missing data or a total of zero or less shows a dash and an empty bar, which also keeps
        // the division below from running with a zero divisor.
        if(attendance == null || totalEvents == null || totalEvents <= 0) {
            binding.tvAttendanceValue.text = "—"
            binding.tvAttendanceDescription.text = "Aún no hay información de asistencia disponible"
            binding.progressBarAttendance.progress = 0
            return
        }
        // Integer division truncates; for example, 7 attended out of 9 gives 700 / 9 = 77.
        val totalPercent =  (attendance * 100) / totalEvents
        binding.tvAttendanceValue.text = "$totalPercent%"
        binding.tvAttendanceDescription.text = "Cuentas con el $totalPercent% de asistencia en esta temporada"
        binding.progressBarAttendance.progress = totalPercent

    }

    /**
     * The local selectedEvent shadows the property, so the fallback to the first event in the
     * order that has tickets applies only inside this method. When no event has tickets, first
     * throws, the error dialog is shown and the card is left unfilled.
     */
    private fun setCardUI() {
        var selectedEvent = selectedEvent
        if (selectedEvent.tickets.isEmpty()) {
            try {
                selectedEvent = order.events.first { it.tickets.isNotEmpty() }
            } catch (e: Exception) {
                e.printStackTrace()
                alertError("No cuenta con boletos disponibles")
                return
            }
        }

        val accessText = if (selectedEvent.tickets[indexTicket].access.isNullOrEmpty()) "" else "Acceso: ${selectedEvent.tickets[indexTicket].access}"
        var  seatCode = selectedEvent.tickets[indexTicket].seatCode?.uppercase(Locale.ROOT) ?: ""
        val stairsNumber = selectedEvent.tickets[indexTicket].stairs
        // A custom stairs label from metadata replaces the default "Escaleras" prefix; with no
        // stairs value the text is empty.
        var stairsNumberText = if (stairsNumber.isNullOrEmpty()) "" else if (cardInfoUI.stairsName != "") "${cardInfoUI.stairsName}: $stairsNumber" else "Escaleras: $stairsNumber"

        var row = ""
        // Split mode reads the seat code as row-dash-seat. For example, "b-12" gives "Fila: b" and
        // seat "12". A code with no dash throws on get(1), which clears the row and keeps the
        // uppercased full code as the seat.
        if (cardInfoUI.splitSeat != "false") {
            try {
                val res = selectedEvent.tickets[indexTicket].seatCode?.split("-")

                row = "Fila: ${res?.get(0)}"
                seatCode = res?.get(1).toString()
            } catch (e: Exception) {
                row = ""
            }
        } else {
            row = ""
        }

        val section = selectedEvent.tickets[indexTicket].section ?: ""
        val zone = selectedEvent.tickets[indexTicket].zone ?: ""

        // An invalid hex string is logged in setCardBackgroundColor, and that card keeps its
        // current color.
        setCardBackgroundColor(binding.wrapperCard, cardInfoUI.bgColor ?: "#FFA300")
        setCardBackgroundColor(binding.cardChip, cardInfoUI.chipBgColor ?: "#FFB900")

        // The literal text "null" is treated like an empty value; in either case Glide loads the
        // bundled drawable instead of a URL.
        val cardImageUrl = cardInfoUI.imageUri.takeIf { !it.isNullOrEmpty() && it != "null" }
            ?: R.drawable.demo_card_tigres_back

        Glide.with(this)
            .load(cardImageUrl)
            .into(binding.ivWrapperCardBack)

        binding.tvSeasson.text = cardInfoUI.expiracy
        binding.tvPassName.text = cardInfoUI.name

        binding.tvSectionTop.text = if (zone != "") "Zona: $zone" else ""
        val stair = if (stairsNumberText != "") "$stairsNumberText" else ""
        val fil = if (row != "") "$row" else ""
        val seat = if (seatCode != "") "Asiento: $seatCode" else ""

        val access = if (accessText == "") "" else "$accessText"

        // Section and access are joined by a blank line when both are present; for example,
        // section "A" with access "Acceso: 3" gives "Sección: A\n\nAcceso: 3".
        binding.tvSectionBottom.text = if(section.isEmpty() && access.isEmpty()) "" else{ if (section.isNotEmpty()) {if(access.isEmpty()) "Sección: $section" else "Sección: $section\n\n$access"} else "$access"}


        // Each non-empty part is kept in a fixed order: row, then seat, then stairs. For example,
        // all three give "Fila: B\n\nAsiento: 12\n\nEscaleras: 4", and seat with stairs alone
        // gives the seat line first.
        binding.tvAccess.text = if(stair.isEmpty() && fil.isEmpty() && seat.isEmpty()) "" else{ when {
            stair.isEmpty() && fil.isEmpty()    -> seat
            stair.isEmpty() && seat.isEmpty() -> fil
            fil.isEmpty()  && seat.isEmpty() -> stair
            stair.isEmpty() -> "$fil\n\n$seat"
            fil.isEmpty()  -> "$seat\n\n$stair"
            seat.isEmpty() -> "$fil\n\n$stair"
            else      -> "$fil\n\n$seat\n\n$stair"
        }}

        binding.tvUserName.text = cardInfoUI.userName
    }

    private fun initListeners() {
        binding.btnBack.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        binding.ivMore.setOnClickListener {
            showPopUpMoreOptions()
        }

        with(binding) {
            // From the front chip, the front-out animation targets the visible front and the
            // back-in animation targets the hidden back; the back chip swaps the targets so the
            // same pair flips the card back.
            cardChip.setOnClickListener {
                frontCardAnim.setTarget(binding.wrapperCard)
                backCardAnim.setTarget(binding.wrapperCardBack)
                cardIsTurned = !cardIsTurned
                frontCardAnim.start()
                backCardAnim.start()
            }
            cardChipBack.setOnClickListener {
                frontCardAnim.setTarget(binding.wrapperCardBack)
                backCardAnim.setTarget(binding.wrapperCard)
                cardIsTurned = !cardIsTurned
                frontCardAnim.start()
                backCardAnim.start()
            }
        }
        // The string passed here tells AchievementsActivity which stat to open: "POSITION" for
        // ranking, "ATTENDANCE" for attendance.
        binding.achievementsWrapper.setOnClickListener {
            goToAchievementsActivity("POSITION")
        }
        binding.attendanceWrapper.setOnClickListener {
            goToAchievementsActivity("ATTENDANCE")
        }
    }

    /**
     * Sends the seat at indexTicket and the pass name, preferring the event name over the metadata
     * name when the event name is not null.
     */
    private fun goToAchievementsActivity(typeAchievement:String){
        AchievementsActivity.newInstance(context = requireActivity(),
            events = order.events,
            achievementType = typeAchievement,
            orderID = order.id,
            seatID = order.seats[indexTicket].id,
            achievementsSeassonPass = AchievementsSeassonPass(
                seassonPassName = order.event.name ?: cardInfoUI.name,
                holderName = cardInfoUI.userName
            )
        )
    }


    /**
     * The circle color comes from its own metadata key; an unparsable value is logged, and the
     * card keeps its layout color.
     */
    private fun setBGCircle(){
        val bgColor = order.event.metadata
            ?.find { it.key == "digital_pass_circle_bg_color" }
            ?.value ?: "#ffa300"
        try{
            val color = Color.parseColor(bgColor)
            binding.circleView.setCardBackgroundColor(color)
        } catch (error: IllegalArgumentException) {
            error.printStackTrace()
        }
    }


    /**
     * Widths are zero before the first layout, so the slide distance is measured in the first
     * global-layout callback, and the listener removes itself so this runs once. The circle then
     * moves between 0 and the qrWrapper width minus its own width, 800 ms each way, reversing
     * forever; for example, widths 600 and 40 give 560 px.
     */
    private fun setAnimations() {
        setBGCircle()
        binding.circleView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.circleView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val startX = 0f
                val endX = binding.qrWrapper.width - binding.circleView.width.toFloat()
                ObjectAnimator.ofFloat(binding.circleView, "translationX", startX, endX)
                    .apply {
                        duration = 800
                        repeatCount = ValueAnimator.INFINITE
                        repeatMode = ValueAnimator.REVERSE
                        interpolator = LinearInterpolator()
                    }.start()
            }
        })
    }

    /**
     * The first matching case wins: no upcoming events, no tickets, transferred ticket, code not
     * yet released, dynamic code, then static code.
     */
    private fun initQRState(event:UserEvents) {
        when {
            noMoreEvents -> emptyTicketsView("Este abono ya no tiene eventos próximos")
            event.tickets.isEmpty() -> {
                emptyTicketsView("Este abono no tiene boletos disponibles para este partido", true)
            }
            TicketValidationHelper.wasTransferred(event.tickets[indexTicket]) -> showTransferredUI()
            // Before release, setNotActiveMatchToday replaces the label with the "code will
            // appear" text and shows the hidden-eye icon.
            !validReleaseDate(event) -> {
                binding.tvBarcode.text = event.tickets[indexTicket].barcode
                setNotActiveMatchToday(TicketValidationHelper.isDynamicCode(selectedEvent))
            }
            // Dynamic codes raise the screen brightness, show a 0 to 100 progress bar, and label
            // the code with the ticket id. Rotation starts only when the event has a ticket
            // config.
            TicketValidationHelper.isDynamicCode(event) -> {
                val window = requireActivity().window
                setDeviceBrightness(window)
                binding.progressBar.max = 100
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.visibility = View.VISIBLE
                binding.qrWrapper.visibility = View.VISIBLE
                binding.tvDate.visibility = View.VISIBLE
                binding.tvEventName.visibility = View.VISIBLE
                binding.tvBarcode.text = event.tickets[indexTicket].id.toString()
                event.ticketConfig?.let { ticketConfig -> setQrCode(ticketConfig) }
            }
            else -> {
                val window = requireActivity().window
                setDeviceBrightness(window)
                binding.tvDate.visibility = View.VISIBLE
                binding.tvEventName.visibility = View.VISIBLE
                binding.tvBarcode.text = event.tickets[indexTicket].barcode
                qrBarcode = "${event.tickets[indexTicket].barcode}"
                binding.progressBar.visibility = View.GONE
                binding.progressBar.visibility = View.GONE
            }
        }
        //Barcode
        if (
            event.tickets.isNotEmpty() ||
            (indexTicket < event.tickets.size) && !TicketValidationHelper.wasTransferred(
                event.tickets[indexTicket]
            )
        ) {
            configureBarcode()
        }
        // The transfer entry is hidden when there are no tickets or no upcoming events.
        shouldShowTransfer = !(event.tickets.isEmpty() || noMoreEvents)
    }

    /**
     * releaseDate is compared in epoch seconds. With no config or no date, the code counts as
     * released; at exactly the release second, it does not yet.
     */
    private fun validReleaseDate(event: UserEvents): Boolean{
        val releaseDate = event.ticketConfig?.releaseDate ?: return true
        val today =System.currentTimeMillis() / 1000
        return today > releaseDate
    }

    private fun setQrCode(ticketConfig: EventTicketConfig) {
        val tmstpDiff = order.tmstpDiff
        // The shared view model's clock is preferred, and any exception from it falls back to
        // device time; both values are in seconds.
        val time = try {
            accountViewModel.kronosClock.getCurrentTimeMs() / 1000
        } catch (e: Exception) {
            System.currentTimeMillis() / 1000
        }

        // tmstpDiff is an offset stored on the order and added to the clock reading before the
        // time is embedded in the code.
        val seconds: Long = time + tmstpDiff
        val seed = ticketConfig.seed
        // Characters 4 through 35 of creation time plus seed form a 32-character key, which is 32
        // bytes in ASCII, so AES-256. A combined string shorter than 36 characters makes substring
        // throw.
        val ticketID ="${order.createdAt}$seed".substring(4, 36)

        val decryptBarcode: String = decrypt("${selectedEvent.tickets[indexTicket].barcode}", ticketID)!!
        // The decrypted barcode is split on "+", and only the part before the first "+" is kept as
        // the uid.
        val uid = decryptBarcode.split("+")[0]

        // The new payload is uid, "+" and the time in seconds, encrypted with the seed as the key.
        // The seed's byte length must be a valid AES key size, or encryptTicket returns an empty
        // string.
        val encryptBarcode = encryptTicket(
            "$uid+$seconds",
            seed
        )
        qrBarcode = encryptBarcode

        // Percent per second of the progress bar; for example, a rotation of 30 gives 3. The
        // rotation must be positive, because zero throws ArithmeticException here.
        val percent = 100 / ticketConfig.rotation

        // CountDownTimer fires its first onTick right after start, so a code is drawn at once and
        // then every rotation seconds. onFinish restarts the timer after 2000000 ms, so the loop
        // runs until onDestroyView cancels it.
        timer = object : CountDownTimer(2000000, ticketConfig.rotation * 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                reload(uid, seed)
                currentProgress = 0
            }

            override fun onFinish() { start() }
        }
        timer?.start()

        // Runs on its own one-second timer, independent of the rotation timer; with a rotation of
        // 30, the bar reaches about 90 before the next rotation resets it.
        timerprogress = object : CountDownTimer(2000000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                currentProgress += percent
                binding.progressBar.progress = currentProgress
            }

            override fun onFinish() { start() }
        }
        timerprogress?.start()
    }

    /**
     * Uses device time plus the order offset, not the view-model clock, then redraws through
     * configureBarcode.
     */
    private fun reload(uid: String, seed: String) {
        val tmstpDiff = order.tmstpDiff
        val seconds:Long = System.currentTimeMillis()/1000 + tmstpDiff
        qrBarcode = encryptTicket(
            "$uid+$seconds",
            seed
        )
        configureBarcode()
    }

    /**
     * The date and event name stay visible only for the no-tickets case; the no-more-events
     * message hides them.
     */
    private fun emptyTicketsView(description: String, emptyTickets: Boolean = false) {
        binding.tvRecoverTicket.text = selectedEvent.name
        binding.tvDate.visibility = if(emptyTickets) View.VISIBLE else View.GONE
        binding.tvEventName.visibility = if(emptyTickets) View.VISIBLE else View.GONE
        binding.progressBar.visibility = View.GONE
        binding.progressBar.visibility = View.GONE
        binding.tvBarcode.text = description

        // A 70 dp hidden-eye icon takes the place of the code.
        binding.ivQrCode.setImageResource(R.drawable.ic_eye_hidden)
        binding.ivQrCode.layoutParams.apply {
            width = dpToPx(70f, requireActivity())
            height = dpToPx(70f, requireActivity())
        }

    }

    /**
     * Bottom-aligned dialog on a transparent background; each entry's visibility depends on
     * resale, tickets, ownership and shouldShowTransfer.
     */
    private fun showPopUpMoreOptions() {
        Dialog(requireActivity()).apply {
            setContentView(R.layout.pop_up_digital_abono_options)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.BOTTOM)

            val ivCancel: ImageButton = findViewById(R.id.ivCancel)
            val llDetails: LinearLayout = findViewById(R.id.llDetails)
            val llMarket: LinearLayout = findViewById(R.id.llSecondaryMarket)
            val llTransfer: LinearLayout = findViewById(R.id.llTransfer)
            val llTransferPass: LinearLayout = findViewById(R.id.llTransferPass)
            val vTransfer: View = findViewById(R.id.vTransfer)
            val vTransferPass: View = findViewById(R.id.vTransferPass)
            val vDetails: View = findViewById(R.id.vDetails)
            // Resale is offered only when the order's event has resale equal to 1.
            val isSecondaryMarket = hasSecondaryMarket(order.event)

            llMarket.visibility = if(isSecondaryMarket) VISIBLE else GONE

            ivCancel.setOnClickListener {
                dismiss()
            }

            // The details screen opens only when the order has events; the dialog is dismissed in
            // either case.
            llDetails.setOnClickListener {
                if(order.events.isNotEmpty()){
                    PurchaseDetailActivity.starts(requireContext(), order)
                }
                dismiss()
            }

            // Season-pass owner change for the current ticket, always as a single seat.
            llTransferPass.setOnClickListener{
                TransferFragment.start(
                    context = requireActivity(),
                    seatID = selectedEvent.tickets[indexTicket].seatID,
                    seatsIDs = arrayOf(selectedEvent.tickets[indexTicket].seatID),
                    count = 1,
                    eventID = order.event.id,
                    purchaseID = selectedEvent.tickets[indexTicket].purchaseID,
                    resale = order.resale,
                    order = order,
                    isMultipleTransferActive = false,
                    requestCode = REQUEST_TRANSFER,
                    isSeassonChangeOwner = true
                )
            }

            llTransferPass.visibility = if(selectedEvent.tickets.isEmpty()) GONE else VISIBLE
            vTransferPass.visibility = if(selectedEvent.tickets.isEmpty()) GONE else VISIBLE

            // getOrNull keeps a missing ticket index from throwing; the transfer entry is offered
            // only to the owner or for a ticket that allows multiple transfers.
            if(TicketValidationHelper.isOwner(order) || selectedEvent.tickets.getOrNull(indexTicket)?.let { TicketValidationHelper.hasTicketMultiTransfer(it) } == true) {
                if (!shouldShowTransfer) {
                    vTransfer.visibility = GONE
                    llTransfer.visibility = GONE
                } else {
                    llTransfer.visibility = VISIBLE
                    llTransfer.setOnClickListener {
                        if (order.events.isNotEmpty()) {
                            // The ticket is taken from the order's own copy of the event, matched
                            // by id. Multiple transfer stays off for owners; for others, the
                            // ticket's multi-transfer flag decides.
                            order.events.firstOrNull { it.id == selectedEvent.id }?.let { event ->
                                TransferFragment.start(
                                    context = requireActivity(),
                                    seatID = event.tickets[indexTicket].seatID,
                                    seatsIDs = arrayOf(event.tickets[indexTicket].seatID),
                                    count = 1,
                                    eventID = event.id,
                                    purchaseID = event.tickets[indexTicket].purchaseID,
                                    resale = order.resale,
                                    order = order,
                                    isMultipleTransferActive = if (getOrderOwner(order)) false else order.events.find {
                                        it.id == selectedEvent.id
                                    }?.let { event ->
                                        TicketValidationHelper.hasTicketMultiTransfer(event.tickets[indexTicket])
                                    } ?: false,
                                    requestCode = REQUEST_TRANSFER
                                )
                            }
                        }

                        dismiss()
                    }
                }
            } else {
                llTransfer.visibility = GONE
                vTransfer.visibility = GONE
            }

            llMarket.setOnClickListener {
                goToSecondaryMarketWeb()
            }

            // The details divider hides only when both transfer dividers are hidden.
            vDetails.visibility = if(vTransfer.visibility == GONE && vTransferPass.visibility == GONE) GONE else VISIBLE
            show()
        }
    }

    /**
     * Replaces the active code with the sent state and names the account the ticket was
     * transferred to.
     */
    private fun showTransferredUI() {
        binding.clTicketSent.visibility = VISIBLE
        binding.clCodeActive.visibility = GONE
        binding.circleView.visibility = GONE
        binding.progressBar.visibility = GONE
        binding.progressBar.visibility = GONE
        binding.tvRecoverTicket.text = selectedEvent.name

        val username = selectedEvent.tickets[indexTicket].transferTo

        val fullMessage = "Este código ya no esta disponible porque lo transferiste a la cuenta de $username"
        val spannable = SpannableString(fullMessage)
        // The name is embedded in the message, so indexOf finds it; the bold span covers its first
        // occurrence, and a null value appears as "null" in both places.
        val startindex = fullMessage.indexOf(username.toString())
        val endIndex = startindex + username.toString().length

        spannable.setSpan(StyleSpan(Typeface.BOLD), startindex, endIndex, 0)
        binding.tvTransferredInfo.text = spannable

        binding.btnRecoveryTicket.setOnClickListener {
            showRecoveryTicketPopUp()
        }
    }

    /**
     * Acceptance proceeds only while the checkbox is ticked; back and outside taps are disabled,
     * so the dialog closes only through acceptance.
     */
    private fun showRecoveryTicketPopUp(): Dialog {
        val dialog = Dialog(requireContext())
        dialog.apply {

            setContentView(R.layout.alert_recover_ticket_with_check)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            window?.setGravity(Gravity.BOTTOM)
            val username = selectedEvent.tickets[indexTicket].transferTo
            val fullMessage = "Confirmo mi intención de reasignar el boleto vinculado al número $username a mi cuenta. Entiendo que, al hacerlo, el usuario actual perderá el acceso al boleto y no podrá asistir al evento"
            val spannable = SpannableString(fullMessage)
            val startindex = fullMessage.indexOf(username.toString())
            val endIndex = startindex + username.toString().length
            spannable.setSpan(StyleSpan(Typeface.BOLD), startindex, endIndex, 0)

            val tvConfirmation: TextView = findViewById(R.id.tvConfirmation)
            val btnAcept: TextView = findViewById(R.id.btnAcept)
            val checkBox: CheckBox = findViewById(R.id.checkbox)
            tvConfirmation.text = spannable

            btnAcept.setOnClickListener {

                if (checkBox.isChecked) {
                    dismiss()
                    recoveryTicket()
                }
            }

            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
        return dialog
    }

    /**
     * Shows a loading screen, then asks the view model to undo the transfer; the callback receives
     * a pair of result and error.
     */
    private fun recoveryTicket() {
        val loading = LoadingScreen.getInstance(getString(R.string.recovered_ticket))
        loading.show(parentFragmentManager,"")
        accountViewModel.deleteTransfer(
            selectedEvent.tickets[indexTicket].seatID,
            selectedEvent.id,
            selectedEvent.tickets[indexTicket].purchaseID,
            order.resale
        ) { response ->
                val (resource,error) = response
                loading.dismiss()

                // An error opens the alert dialog; a non-null result still continues below.
                if (error != null) {
                    alertError(error.toString())
                }

                resource?.let {
                    (activity as? TicketDetailsActivity)?.binding?.succeslayout?.visibility = View.VISIBLE

                    // The first tick fires right after start and only sets the flag; the second
                    // tick, about one second later, refreshes and finishes the host, giving the
                    // success layout time to be seen.
                    var checkPointReached = false

                    // Refresca los boletos en el segundo tick
                    timerfinish = object : CountDownTimer(2000000, 1000) {
                        override fun onTick(millisUntilFinished: Long) {
                            if (checkPointReached) {
                                getOrders()
                            }
                            checkPointReached = true
                        }

                        override fun onFinish() {}
                    }
                    timerfinish?.start()
                }
        }
    }

    /**
     * Asks a TicketDetailsActivity host to reload its tickets, then closes the host with
     * RESULT_OK.
     */
    internal fun getOrders() {
        (activity as? TicketDetailsActivity)?.refreshTickets()
        finishFragment()
    }

    private fun finishFragment() {
        activity?.setResult(RESULT_OK)
        activity?.finish()
    }
    /**
     * Changes only the code image's constraints on a clone of the current layout. Side 3 is
     * ConstraintSet.TOP; QR codes get a 200 dp square, and other formats a 300 dp wide 4:1 strip
     * with a larger top margin.
     */
    private fun configureBarcode() {
        val set = ConstraintSet()
        set.clone(binding.main)
        when (barcodeFormat) {
            BarcodeFormat.QR_CODE -> {
                set.setMargin(binding.ivQrCode.id, 3, 10)
                set.constrainWidth(
                    binding.ivQrCode.id,
                    dp_i(binding.ivQrCode, 200f)
                )
                set.setDimensionRatio(binding.ivQrCode.id, "1:1")
            }
            else -> {
                set.setMargin(binding.ivQrCode.id, 3, 150)
                set.constrainWidth(
                    binding.ivQrCode.id,
                    dp_i(binding.ivQrCode, 300f)
                )
                set.setDimensionRatio(binding.ivQrCode.id, "4:1")
            }
        }

        set.applyTo(binding.main)

        if (qrBarcode.isNotEmpty()) {
            binding.ivQrCode.showBarcode(qrBarcode, barcodeFormat)
        }
    }

    /**
     * 16 bytes matches the AES block size; a new random IV per call makes repeated payloads
     * encrypt differently.
     */
    private fun generateIv(): ByteArray {
        val iv = ByteArray(16)
        secureRandom.nextBytes(iv)
        return iv
    }

    /**
     * Returns the hex IV and hex ciphertext joined by ":". A 16-byte IV gives 32 hex characters
     * before the colon, and a 20-byte payload pads to 32 bytes, which gives 64 hex characters
     * after it. Any failure returns an empty string.
     */
    private fun encryptTicket(strToEncrypt: String, seed: String): String {
        try {
            val keyBytes = seed.toByteArray()
            val plainTextBytes = strToEncrypt.toByteArray()
            val key: SecretKey = SecretKeySpec(keyBytes, 0, keyBytes.size, "AES")
            val cipher: Cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val iv = generateIv()
            val ivParameterSpec = IvParameterSpec(iv)
            cipher.init(Cipher.ENCRYPT_MODE, key, ivParameterSpec)
            val encryptedText: ByteArray = cipher.doFinal(plainTextBytes)
            val hexEnctyptedText = encryptedText.toHex()
            return "${iv.toHex()}:$hexEnctyptedText"
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return ""
    }
    /**
     * Expects the same hex "iv:ciphertext" shape. With NoPadding, the ciphertext length must be a
     * multiple of 16 bytes and any padding bytes stay in the output. Tab characters are removed,
     * and any failure, including a malformed input, returns null.
     */
    private fun decrypt(barcode: String, secretKey: String): String? {
        return try {
            val base = barcode.split(":")
            val iv = decodeHex(base[0])
            val text = decodeHex(base[1])

            val ivParameterSpec = IvParameterSpec(iv)
            val skeySpec = SecretKeySpec(secretKey.toByteArray(charset("UTF-8")), "AES")

            val cipher = Cipher.getInstance("AES/CBC/NoPadding")
            cipher.init(
                Cipher.DECRYPT_MODE, skeySpec, ivParameterSpec
            )
            val decrypted = cipher.doFinal(text)
            print(decrypted)
            String(decrypted).replace("\t", "")
        } catch (exception: Exception) {
            exception.printStackTrace()
            null
        }
    }

    /**
     * Reuses the recovery layout with the cancel button hidden, so acceptance is the only way to
     * close it.
     */
    fun alertError(message: String): Dialog {
        val dialog = Dialog(requireActivity())
        dialog.apply {
            setContentView(R.layout.alert_recover_ticket)
            window?.setBackgroundDrawableResource(android.R.color.transparent)
            window?.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window?.setGravity(Gravity.BOTTOM)
            val btnAcept: TextView = findViewById(R.id.btnAcept)
            val btnCancel: TextView = findViewById(R.id.btnCancel)
            val tvRecoverTicket: TextView = findViewById(R.id.tvRecoverTicket)
            val tvConfirmation: TextView = findViewById(R.id.tvConfirmation)

            tvRecoverTicket.text = getString(R.string.text_view_sorry)
            tvConfirmation.text = message

            btnCancel.visibility = GONE
            with(btnAcept) {
                text = getString(R.string.accept)
                setTextColor(ContextCompat.getColor(requireContext(), R.color.bm_danger))
                backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            }
            btnAcept.setOnClickListener {
                dismiss()
            }
            setCancelable(false)
            setCanceledOnTouchOutside(false)
            show()
        }
        return dialog
    }

    /**
     * An odd length fails the check with IllegalStateException; for example, "0aff" becomes the
     * bytes 10 and -1.
     */
    private fun decodeHex(hex: CharSequence): ByteArray {
        check(hex.length % 2 == 0) { "Must have an even length" }
        return hex.chunked(2)
            .map { it.toString().toInt(16).toByte() }
            .toByteArray()
    }

    /**
     * For example, "19:30" becomes "7:30 PM" with an English default locale; the AM/PM text
     * follows the device locale, and unparsable input throws ParseException.
     */
    private fun convertTo12HourFormat(timeString: String): String {
        val inputFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
        val outputFormat = SimpleDateFormat("h:mm a", Locale.getDefault())
        val date = inputFormat.parse(timeString)

        return outputFormat.format(date)
    }

    /**
     * Splits on "-" and then on the first space of the third part, so a date without a time throws
     * IndexOutOfBoundsException. A month part of 03 with time 19:30 yields the year, "Mar" and
     * "7:30 PM" in the form "year Mar, 7:30 PM"; an unknown month shows "-".
     */
    private fun formattDate(dateString: String): String {

        var month = "-"
        val formatedDate = dateString.split("-")
        val year = formatedDate[0]
        val monthNuber = formatedDate[1]
        val day = formatedDate[2].split(" ")[0]
        val hour = formatedDate[2].split(" ")[1]

         month = when(monthNuber){
            "01" -> "Ene"
            "02" -> "Feb"
            "03" -> "Mar"
            "04" -> "Abr"
            "05" -> "May"
            "06" -> "Jun"
            "07" -> "Jul"
            "08" -> "Ago"
            "09" -> "Sep"
            "10" -> "Oct"
            "11" -> "Nov"
            "12" -> "Dic"
            else -> month

        }

        return "$year $month, ${convertTo12HourFormat(hour)}"
    }

    /**
     * Parse failures are logged and leave the card's current color unchanged.
     */
    private fun setCardBackgroundColor(materialCardView: MaterialCardView, colorHex: String) {
        try {
            val color = Color.parseColor(colorHex)
            materialCardView.setCardBackgroundColor(color)
        } catch (exception: IllegalArgumentException) {
            exception.printStackTrace()
        }
    }

    /**
     * The inserted word lets the same string resource read as a dynamic or a plain code notice.
     */
    private fun setNotActiveMatchToday(isDynamic: Boolean) {
        var dynamic = if(isDynamic) " dinámico " else " "
        binding.tvBarcode.text = getString(R.string.code_will_appear_day_event, dynamic)
        binding.ivQrCode.setImageResource(R.drawable.ic_eye_hidden)
        binding.ivQrCode.layoutParams.apply {
            width = dpToPx(70f, requireActivity())
            height = dpToPx(70f, requireActivity())
        }
    }

    /**
     * Starting the intent throws ActivityNotFoundException when no installed app can open the
     * address.
     */
    private fun goToSecondaryMarketWeb() {
        startActivity(Intent(Intent.ACTION_VIEW).apply { data = Uri.parse(URL_SECONDARY_MARKET) })
    }

    /**
     * A resale value of 1 is the only one that enables the secondary-market entry.
     */
    private fun hasSecondaryMarket(order: UserEvents): Boolean = order.resale == 1
    /**
     * Masking with 0xff gives each byte an unsigned value, and padding keeps two digits; for
     * example, -1 gives "ff" and 10 gives "0a".
     */
    private fun ByteArray.toHex(): String = joinToString(separator = "") { byte ->
        byte.toInt().and(0xff).toString(16).padStart(2, '0')
    }

    private fun getOrderOwner(order: UserOrders): Boolean {
        return order.owner
    }
}
