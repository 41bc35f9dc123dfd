/*
 * Shows one ticket of an order: event details, seat, zone and access text, and a barcode that is
 * either the stored string or, for dynamic tickets, a payload that is re-encrypted on a timer.
 * onViewCreated drives setup in a fixed order: wallet client, window flags, dialog observer,
 * animations, transfer check, UI, listeners, wallet button, then the barcode branch. For dynamic
 * codes, showDynamicQRCode decrypts the stored barcode and starts two CountDownTimers. One timer
 * re-encrypts the payload through reload and redraws it through configureBarcode, and the other
 * advances the progress bar; the two share barcodeShow and currentProgress. The overflow menu
 * leads to purchase details or to TransferFragment. The recover dialog calls deleteTransfer, which
 * refreshes orders and finishes the activity. onDestroyView cancels every timer before it drops
 * the binding.
 */
package com.sollezo.core.ui.orders.tickets

import android.animation.ObjectAnimator
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.style.StyleSpan
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.animation.LinearInterpolator
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sollezo.core.R
import com.sollezo.core.databinding.FragmentBmTicketBinding
import com.sollezo.core.databinding.PopUpPurchaseBinding
import com.sollezo.core.db.entity.BMUser
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.dp_i
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.extensions.showBarcode
import com.sollezo.core.extensions.withArguments
import com.sollezo.core.helpers.TeamLogicHelpers
import com.sollezo.core.helpers.TicketValidationHelper
import com.sollezo.core.models.EventTicketConfig
import com.sollezo.core.models.UserEvents
import com.sollezo.core.models.UserEventsTickets
import com.sollezo.core.models.UserOrders
import com.sollezo.core.models.UserSeats
import com.sollezo.core.ui.dialogs.SollezoDialogFragment
import com.sollezo.core.ui.dialogs.DialogButton
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.core.utils.setDeviceBrightness
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.DialogState
import com.sollezo.core.viewmodels.GoogleWalletViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import com.bumptech.glide.Glide
import com.google.android.gms.pay.Pay
import com.google.android.gms.pay.PayClient
import com.google.android.material.button.MaterialButton
import com.google.zxing.BarcodeFormat
import java.io.Serializable
import java.security.SecureRandom
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec
import kotlin.experimental.and
import org.koin.androidx.viewmodel.ext.android.getSharedViewModel

/**
 * Create it through newInstance so the four argument keys read by the delegates below are always
 * present.
 */
class TicketFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; callbacks that can finish later use
     * _binding?. so they do nothing once the view is gone.
     */
    private var _binding: FragmentBmTicketBinding? = null

    /**
     * Assigned first in onViewCreated, before configWallet and fetchCanUseGoogleWalletApi read it.
     */
    private lateinit var walletClient: PayClient

    /**
     * Supplies a fresh random IV for every encryptTicket call, so the same payload encrypts
     * differently on each rotation.
     */
    private val secureRandom = SecureRandom()

    /**
     * Content drawn by configureBarcode: the raw ticket barcode for static tickets, or the latest
     * "ivHex:cipherHex" string from encryptTicket for dynamic ones.
     */
    private var barcodeShow = ""

    private val bcdFormat = BarcodeFormat.QR_CODE

    /**
     * Copied from bcdFormat in onViewCreated before any configureBarcode call; configureBarcode
     * picks its layout from this value, so with QR_CODE it uses the square branch.
     */
    private lateinit var barcodeFormat: BarcodeFormat

    private val order by argument<UserOrders>(ARG_ORDER)

    private val event by argument<UserEvents>(ARG_EVENT)

    private val seat by argument<UserSeats>(ARG_SEAT)

    private val ticket by argument<UserEventsTickets>(ARG_TICKET)

    /**
     * Resolves the same shared AccountViewModel type as viewModel below; it serves the clock, the
     * user, and deleteTransfer.
     */
    private val accountViewModel by lazy { getSharedViewModel<AccountViewModel>() }

    private val dialogViewModel by lazy { getSharedViewModel<SollezoDialogViewModel>() }

    private var errorDialog: Dialog? = null

    /**
     * Drives dynamic code rotation; cancelled in onDestroyView together with timerprogress and
     * timerfinish.
     */
    private var timerprogress: CountDownTimer? = null

    /**
     * Polls orders after a successful recovery; see deleteTransfer.
     */
    private var timerfinish: CountDownTimer? = null

    private var timer: CountDownTimer? = null

    /**
     * Percentage shown in progressBar; each rotation tick resets it to 0 and each one-second tick
     * adds 100 / rotation.
     */
    private var currentProgress = 0

    private val bmDialog by SollezoDialogFragment.lazyInstance()

    /**
     * Same shared AccountViewModel type as accountViewModel; used only by getOrders.
     */
    private val viewModel by lazy { getSharedViewModel<AccountViewModel>() }

    private val googleWalletViewModel by lazy { getSharedViewModel<GoogleWalletViewModel>() }

    /**
     * Set in onViewCreated before initUI runs, because initUI reads it to decide whether the
     * sphere shows.
     */
    private var wasTransferred = false

    /**
     * Throws if read after onDestroyView, which is why the timers are cancelled before _binding is
     * cleared.
     */
    private val binding get() = _binding!!

    /**
     * Request code for the TransferFragment launch; a RESULT_OK reply finishes the hosting
     * activity.
     */
    val REQUEST_TRANSFER = 11

    /**
     * Passed to savePassesJwt and matched again in onActivityResult to log the wallet outcome.
     */
    private val ADD_TO_GOOGE_WALLET_REQUEST_CODE = 1000

    companion object {
        const val ARG_ORDER = "ORDER"

        const val ARG_EVENT = "EVENT"

        const val ARG_SEAT = "SEAT"

        const val ARG_TICKET = "TICKET"

        @JvmStatic
        fun newInstance(order: UserOrders, ticket: UserEventsTickets, event: UserEvents, seat: UserSeats): TicketFragment =
            TicketFragment().withArguments(
                ARG_ORDER to order,
                ARG_TICKET to ticket,
                ARG_EVENT to event,
                ARG_SEAT to seat
            )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // The view is inflated unattached and kept until onDestroyView nulls it.
        _binding = FragmentBmTicketBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Must run before configWallet, which reads walletClient both in the click handler and in
        // the availability request.
        walletClient = Pay.getClient(requireActivity())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val desiredColor = ContextCompat.getColor(requireContext(), R.color.background_new_style)
            requireActivity().window.statusBarColor = desiredColor
        }

        // FLAG_SECURE is set on the activity window, not the fragment, so screenshots and
        // recordings stay blocked for the whole activity; it applies when the team rule says so or
        // the code is dynamic.
        if (shouldLockScreenShots(event, ticket)) {
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
        }

        barcodeFormat = bcdFormat
        currentProgress = 0

        // Shows the shared loading dialog only on LOADING and only if it is not already visible,
        // so repeated state emissions never show it twice.
        dialogViewModel.state.nonNullObserve(this) {
            if (it.dialogState == DialogState.LOADING && !bmDialog.isVisible)
                bmDialog.show(parentFragmentManager, SollezoDialogFragment.TAG)
        }

        setupView()
        // Computed after setupView but before initUI, which reads it for the sphere visibility.
        wasTransferred = TicketValidationHelper.wasTransferred(ticket)

        initUI()
        initListeners()
        configWallet()

        if (wasTransferred) {

            binding.also {
                it.ivBarcode.visibility = View.GONE
                it.tvBarcode.visibility = View.GONE
                it.progressBar.visibility = View.GONE
                it.clTicketTransferred.visibility = View.VISIBLE
            }

            val textAux = "Este código ya no esta disponible porque lo transferiste a la cuenta de ${ticket.transferTo}"
            val spannablePhoneNumber = SpannableString(textAux)
            // The message embeds the same transferTo value, null included as "null", so indexOf
            // always finds it and the bold span covers exactly that text.
            val startIndex = textAux.indexOf(ticket.transferTo.toString())
            val endIndex = startIndex + ticket.transferTo.toString().length
            spannablePhoneNumber.setSpan(
                StyleSpan(Typeface.BOLD), startIndex, endIndex, 0
            )
            binding.tvConfirmation.text = spannablePhoneNumber
        } else {

            binding.also {
                it.clTicketTransferred.visibility = View.GONE
                it.ivBarcode.visibility = View.VISIBLE
                it.tvBarcode.visibility = View.VISIBLE
                it.progressBar.visibility = View.VISIBLE
            }

            // When the release time is still ahead, the QR container is hidden and the release
            // message shown; brightness is raised only when the code is actually visible. The
            // barcode is still prepared below in both cases.
            if (!hasAValidReleaseDate(event)) {
                hiddeQR()
                showSoonReleaseMsg()
            } else {
                // Ajusta el brillo de la ventana.
                setDeviceBrightness(requireActivity().window)
            }

            // The dot and the transfer icon mark a ticket that this user received from someone
            // else.
            binding.viewDotGray.visibility = if (TicketValidationHelper.wasReceived(ticket)) View.VISIBLE else View.GONE
            binding.ivTransfer.visibility = if (TicketValidationHelper.wasReceived(ticket)) View.VISIBLE else View.GONE

            // Dynamic means the barcode contains ':' and the event config has a seed; a max of 100
            // matches the percentage steps added by timerprogress.
            if (isDynamicCode(ticket)) {
                binding.progressBar.visibility = View.VISIBLE
                binding.progressBar.max = 100
                // isDynamicCode has already confirmed that ticketConfig is non-null, so this let
                // always runs here.
                event.ticketConfig?.let { showDynamicQRCode(it) }
            } else {
                binding.progressBar.visibility = View.GONE
                // Static tickets show the same string as text and as barcode content.
                barcodeShow = ticket.barcode.toString()
                binding.tvBarcode.text = barcodeShow
            }
            // Draws whatever barcodeShow now holds; for dynamic tickets showDynamicQRCode has
            // already filled it with the first encrypted payload.
            configureBarcode()
        }
    }

    private fun configWallet() {

        // The initial visibility comes from the ticket rules; fetchCanUseGoogleWalletApi may later
        // show or hide the button again once the platform answers.
        binding.clGoogleWallet.visibility =
            if (showAddToGoogleWalletButton(ticket)) View.VISIBLE else View.GONE

        fetchCanUseGoogleWalletApi()
        binding.ivGoogleWallet.setOnClickListener {
            if (isInternetAvailable(requireContext())) {

                // If the current user is not a BMUser or has no publicKey, the click does nothing.
                val id = (accountViewModel.user.value as? BMUser)?.publicKey

                id?.let {
                    // The button stays disabled while the token request runs; it is re-enabled
                    // when the error alert is dismissed or when a response arrives.
                    binding.ivGoogleWallet.isEnabled = false
                    googleWalletViewModel.getGoogleWalletToken(
                        it,
                        event.id,
                        ticket.seatID,
                        order.id
                    ) {
                        // A non-empty error string means failure; otherwise the response, if
                        // present, carries the pass JWT.
                        val hasError = !it.error.isNullOrEmpty()

                        if (hasError) {
                            val settings = DialogSettings(
                                type = DialogType.ALERT,
                                message = it.error.toString(),
                                negativeButton = DialogButton(
                                    onClick = { binding.ivGoogleWallet.isEnabled = true }
                                )
                            )
                            dialogViewModel.showAlert(requireActivity(), settings)
                        } else {
                            it.response?.let {
                                binding.ivGoogleWallet.isEnabled = true
                                // Opens the wallet save flow; its outcome comes back through
                                // onActivityResult under ADD_TO_GOOGE_WALLET_REQUEST_CODE.
                                walletClient.savePassesJwt(
                                    it.passToken,
                                    requireActivity(),
                                    ADD_TO_GOOGE_WALLET_REQUEST_CODE
                                )
                            }
                        }
                    }
                }
            } else {
                // Offline branch: nothing is requested, only an alert is shown.
                val settings = DialogSettings(
                    type = DialogType.ALERT,
                    message = "Verifica la conexión a internet",
                    negativeButton = DialogButton(
                        onClick = { binding.ivGoogleWallet.isEnabled = true }
                    )
                )
                dialogViewModel.showAlert(requireActivity(), settings)
            }
        }
    }

    /**
     * Returns false when there is no active network or no capabilities, and requires both INTERNET
     * and VALIDATED, so a connected network that has not passed validation also counts as offline.
     */
    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val actNw = connectivityManager.getNetworkCapabilities(network) ?: return false

        return actNw.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                actNw.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    /**
     * Currently only starts the sphere animation; it runs before initUI, which sets the sphere's
     * visibility.
     */
    private fun setupView() {
        setAnimations()
    }

    private fun setBGCircle(){
        // Looks up the "digital_pass_circle_bg_color" metadata value; when it is missing, the
        // fixed fallback hex is parsed instead.
        val hex = order.event.metadata?.let { list ->
            list.find { metadata ->
                metadata.key == "digital_pass_circle_bg_color"
            }?.value
        }
        // Parsear el color hexadecimal
        try {
            val color = Color.parseColor(hex ?: "#FFA300")

            // Asignar el color al CircleView
            binding.circleView.setCardBackgroundColor(color)
        } catch (e: IllegalArgumentException) {
            // A malformed hex string throws IllegalArgumentException, which is caught here, so the
            // card keeps its layout colour.
            e.printStackTrace()
        }
    }

    private fun setAnimations() {
        // The animation runs only when the team rule allows the sphere; otherwise the circle is
        // never measured or moved.
        if(TeamLogicHelpers.teamShouldDisplayAnimatedSphere(order.event.metadata)) {
            setBGCircle()
            val tempo: Long = 800

            binding.circleView.viewTreeObserver.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                // Widths are 0 until the first layout pass, so the distance is measured here; the
                // listener removes itself at once, so the animator starts only once.
                override fun onGlobalLayout() {
                    binding.circleView.viewTreeObserver.removeOnGlobalLayoutListener(this)

                    // Travel distance is the free width inside clQR; with clQR at 400px and the
                    // circle at 100px, the circle moves 0 to 300px and back, 800 ms each way,
                    // forever.
                    val containerWidth =
                        (binding.clQR.width - binding.circleView.width).toFloat()

                    val animator = ObjectAnimator.ofFloat(
                        binding.circleView,
                        "translationX",
                        0f,
                        containerWidth
                    )

                    animator.apply {
                        duration = tempo
                        repeatCount = ObjectAnimator.INFINITE
                        repeatMode = ObjectAnimator.REVERSE
                        interpolator = LinearInterpolator()
                    }

                    animator.start()
                }
            })
        }
    }

    private fun initListeners() {
        binding.btnback.setOnClickListener {
            activity?.finish()
        }

        binding.ivMoreVertical.setOnClickListener {
            showPopUp()
        }

        binding.btnAcept.setOnClickListener {
            alertDelete()
        }
    }

    /**
     * True when transferTo is null or empty, meaning the ticket has not been sent yet and may be
     * transferred.
     */
    private fun validateTransfer(): Boolean {
        return ticket.transferTo.isNullOrEmpty()
    }

    private fun initUI() {
        // The sphere shows only when the team rule allows it and the ticket was not transferred
        // away.
        binding.circleView.visibility = if (TeamLogicHelpers.teamShouldDisplayAnimatedSphere(order.event.metadata) && wasTransferred.not()) View.VISIBLE
        else View.GONE

        errorDialog = Dialog(requireActivity(), R.style.TransparentDialogTheme)

        binding.also {
            it.tvPurchaseNumber.text = "N° ${order.id}"
            it.tvType.text = ticket.type ?: "Adulto"
            Glide.with(this)
                .load(event.imgDesktop ?: event.image)
                .into(it.ivTop)
            it.tvEventName.text = event.name
            it.tvEventVenue.text = event.venue?.name ?: ""
            // dateless 0 shows the formatted date, or an empty string when dateString is empty;
            // dateless 1 shows nothing; any other value shows the "to be defined" text.
            it.tvEventDate.text = if (event.dateless == 0) {

                if (event.dateString != "") {
                    // The date is formatted in UTC from event.date in seconds; in an English
                    // locale 1700000000 gives "Tue 14 Nov , 22:13 hrs".
                    val simpleDateFormat = SimpleDateFormat("EEE d MMM ',' HH:mm 'hrs'", Locale.getDefault())
                    simpleDateFormat.timeZone = TimeZone.getTimeZone("UTC")

                    val dateCalendar = Calendar.getInstance()
                    dateCalendar.timeInMillis = event.date * 1000L

                    simpleDateFormat.format(dateCalendar.time)
                } else {
                    ""
                }
            } else {
                when (event.dateless) {
                    1 -> ""
                    else -> getString(R.string.date_to_be_defined)
                }
            }

            it.tvZone.text = ticket.zone

            // Builds up to two lines: an access line and a stairs line labelled by the
            // "stairs_name" metadata or by the default ladder string; with both values empty the
            // text is blank and hidden below.
            it.tvAccess.text = with(ticket.access) {
                when (this.isNullOrEmpty() && ticket.stairs.isNullOrEmpty()) {
                    true -> ""
                    else -> {
                        val stringBuilder = StringBuilder()
                        if (!this.isNullOrEmpty()) {
                            stringBuilder.append("${getString(R.string.access)}: ${ticket.access}")
                        }
                        if (!ticket.stairs.isNullOrEmpty()) {
                            if (!this.isNullOrEmpty()) {
                                stringBuilder.append("\n")
                            }
                            if (getStairsName(order.event) != "") {
                                stringBuilder.append("${getStairsName(order.event)}: ${ticket.stairs}")
                            } else {
                                stringBuilder.append("${getString(R.string.ladder)}: ${ticket.stairs}")
                            }
                        }
                        stringBuilder.toString()
                    }
                }
            }
            binding.tvAccess.visibility = if (binding.tvAccess.text.isEmpty()) View.GONE else View.VISIBLE

            setupSeatInformation()

            it.tvSection.text = ticket.section

            var teamResaltColor = false

            // Holds the whole lowercased ticket type, or "" when the type is null.
            val firstCharacterOfTypeFragment = ticket.type?.lowercase() ?: ""

            if (TeamLogicHelpers.isCharros(event.teamID)) {
                // The first matching branch wins: "mujer estudiante" gets the estudiante colour,
                // "adulto" keeps the default card, and any other type, including an empty one,
                // gets the final fallback colour.
                when {
                    firstCharacterOfTypeFragment.contains("estudiante") -> {
                        binding.cvMain.setCardBackgroundColor(Color.parseColor("#EF5350"))
                        teamResaltColor = true
                    }
                    firstCharacterOfTypeFragment.contains("mujer") || firstCharacterOfTypeFragment.contains("dama") -> {
                        binding.cvMain.setCardBackgroundColor(Color.parseColor("#F48FB1"))
                        teamResaltColor = true
                    }
                    firstCharacterOfTypeFragment.contains("familia") || firstCharacterOfTypeFragment.contains("familiar") -> {
                        binding.cvMain.setCardBackgroundColor(Color.parseColor("#81D4FA"))
                        teamResaltColor = true
                    }
                    firstCharacterOfTypeFragment.contains("niño") || firstCharacterOfTypeFragment.contains("niña") || firstCharacterOfTypeFragment.contains("menor") -> {
                        binding.cvMain.setCardBackgroundColor(Color.parseColor("#FFF176"))
                        teamResaltColor = true
                    }
                    firstCharacterOfTypeFragment.contains("adulto") -> {
                        teamResaltColor = false
                    }
                    else -> {
                        binding.cvMain.setCardBackgroundColor(Color.parseColor("#A5D6A7"))
                        teamResaltColor = true
                    }
                }
            }
            // Runs after the previous team check, so for Puebla multi-event tickets this colour
            // and flag take effect.
            if (TeamLogicHelpers.isPuebla(event.teamID) && ticket.fromMultipleEvent == true) {
                binding.cvMain.setCardBackgroundColor(Color.parseColor("#5593F9"))
                teamResaltColor = true
            }
            binding.cardQR.visibility = View.VISIBLE
            // A highlighted card puts the code on a white raised card; the radius is 16dp in
            // pixels, so 32px at density 2.0.
            if (teamResaltColor) {
                binding.cardQR.setCardBackgroundColor(Color.WHITE)
                val marginIn16dp = 16 * resources.displayMetrics.density
                binding.cardQR.radius = marginIn16dp
                binding.cardQR.cardElevation = 16F
            } else {
                binding.cardQR.setCardBackgroundColor(Color.TRANSPARENT)
                binding.cardQR.radius = 0F
                binding.cardQR.cardElevation = 0F
            }

            // The name row shows when the seat has a name extra and either the team rule or the
            // "should_display_seat_extra_name" flag applies.
            if (TeamLogicHelpers.isCervantino(order.event.teamID) && seatHasNameProperty(seat) ||
                shouldDisplaySeatName(order.event) && seatHasNameProperty(seat)) {

                it.fullNameUserLabel.visibility = View.VISIBLE
                it.fullNameUser.visibility = View.VISIBLE
                // Reads the exact key "name", while seatHasNameProperty also accepts variants like
                // "Name*", so for such seats the text can end up null.
                it.fullNameUser.text = seat.extras
                    ?.firstOrNull { extra ->
                        extra.key == "name"
                    }?.value
            }
        }
    }

    /**
     * Keys are lowercased and stripped of '*' before comparison, so "Name*" and "*NAME" both count
     * as a name extra.
     */
    private fun seatHasNameProperty(seat: UserSeats): Boolean = seat.extras?.any {
        it.key?.lowercase()?.replace("*", "") == "name"
    } ?: false

    /**
     * Hides the whole QR container; the hidden-code text is filled only when the config has a
     * release date.
     */
    private fun hiddeQR() {
        binding.apply {
            clQR.visibility = View.GONE
            event.ticketConfig?.apply {
                releaseDate?.let {
                    textHiddenQR.text = buildHiddenText(it.toLong())
                }
            }
        }
    }

    /**
     * Times are formatted in the device time zone, unlike the UTC event date in initUI; with
     * isDynamic false the middle word is empty.
     */
    private fun buildHiddenText(
        releaseTime: Long,
        isDynamic : Boolean = false
    ): CharSequence {
        return with(releaseTime) {
            StringBuilder()
                .append("Tu código ")
                .append(
                    when(isDynamic){
                        true -> "dinámico"
                        else -> ""
                    }
                ).append(" se mostrará el ")
                .append(getDay(this))
                .append(" ")
                .append(getMonth(this))
                .append(" a las ")
                .append(getHours24(this))
                .append(" No requieres hacer ninguna acción adicional.")
                .toString()
        }
    }

    /**
     * value is in seconds and is converted to milliseconds before formatting.
     */
    private fun getHours24(value: Long) : String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = value * 1000
        return SimpleDateFormat("HH:mm 'hrs.'", Locale.getDefault())
            .format(calendar.time)
    }

    private fun getMonth(value: Long) : String {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = value * 1000
        return SimpleDateFormat("MMM", Locale.getDefault())
            .format(calendar.time)
    }

    /**
     * Returns the day of the month in the device time zone for a timestamp in seconds.
     */
    private fun getDay(value: Long) : Int {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = value * 1000
        return calendar[Calendar.DAY_OF_MONTH]
    }

    private fun showSoonReleaseMsg() {
        binding.clHiddenCode.visibility = View.VISIBLE
    }

    private fun showDynamicQRCode(ticketConfig: EventTicketConfig) {

        // Adds the order's timestamp difference to the current time in seconds, trying the Kronos
        // clock first and falling back to the system clock on any exception.
        val offset = order.tmstpDiff

        val currentTimeInSeconds = try {
            accountViewModel.getKronosClock().getCurrentTimeMs() / 1000
        } catch (e: Exception) {
            System.currentTimeMillis() / 1000
        }
        val totalTime = currentTimeInSeconds + offset

        val seed = ticketConfig.seed

        // The key is characters 4 to 35 of createdAt followed by the seed, so rawKey must be at
        // least 36 characters long; 32 ASCII characters give a 32-byte AES key.
        val rawKey = "${order.createdAt}$seed"

        val secretKey = rawKey.substring(4, 36)

        // decrypt returns null on any failure, and then this line throws; only the part before the
        // first "+" is kept as the ticket code.
        val code = decrypt(ticket.barcode.toString(), secretKey)!!.split("+")[0]

        // The seed itself is the encryption key for the rotating payload "code+time"; if its byte
        // length is not a valid AES key size, encryptTicket returns "".
        barcodeShow = encryptTicket(
            "$code+$totalTime",
            seed.toString()
        )

        // Dynamic tickets show the ticket id as text instead of the changing payload.
        binding.tvBarcode.text = ticket.id.toString()

        // rotation must be non-null and non-zero; with rotation 10, the code reloads every 10 000
        // ms and progress grows by 10 each second, reaching 100. With rotation 7, integer division
        // gives 14 per second and ends at 98.
        val reloadInMilis = ticketConfig.rotation!! * 1000L
        val progressTimer = 100 / ticketConfig.rotation!!

        // A CountDownTimer calls onTick right at start, so the first reload happens immediately;
        // onFinish restarts the roughly 33-minute countdown so rotation keeps going.
        timer = object : CountDownTimer(2000000, reloadInMilis) {
            override fun onTick(millisUntilFinished: Long) {
                reload(code, seed.toString())
                currentProgress = 0
            }

            override fun onFinish() { start() }
        }.start()

        // Runs independently of the rotation timer; the two stay in step only through
        // currentProgress being reset on each rotation tick.
        timerprogress = object : CountDownTimer(2000000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                currentProgress += progressTimer
                binding.progressBar.progress = currentProgress
            }

            override fun onFinish() { start() }
        }.start()
    }

    /**
     * Rebuilds the payload with a fresh IV and timestamp, then redraws it; unlike the first build,
     * this uses the system clock only.
     */
    private fun reload(code: String, seed: String) {
        val offset = order.tmstpDiff
        val currentTimeInSeconds = System.currentTimeMillis() / 1000
        val totalTime = currentTimeInSeconds + offset
        barcodeShow =
            encryptTicket(
                "$code+$totalTime",
                seed
            )
        configureBarcode()
    }

    private fun configureBarcode() {

        ConstraintSet().apply {
            // Does nothing when the layout variant has no ticketConstrainLayout, and then the
            // barcode image is not drawn either.
            if (binding.ticketConstrainLayout != null) {

                // Clones the current constraints, adjusts only the barcode view, and applies them
                // back before drawing, so other views keep their layout.
                clone(binding.ticketConstrainLayout)

                when (barcodeFormat) {
                    // QR codes get a 200dp square with a 10px top margin; any other format gets a
                    // 300dp 4:1 strip with a 150px top margin.
                    BarcodeFormat.QR_CODE -> {
                        setMargin(binding.ivBarcode.id, ConstraintSet.TOP, 10)
                        constrainWidth(
                            binding.ivBarcode.id,
                            binding.ivBarcode.dp_i(200f)
                        )
                        setDimensionRatio(binding.ivBarcode.id, "1:1")
                    }
                    else -> {
                        setMargin(binding.ivBarcode.id, ConstraintSet.TOP, 150)
                        constrainWidth(
                            binding.ivBarcode.id,
                            binding.ivBarcode.dp_i(300f)
                        )
                        setDimensionRatio(binding.ivBarcode.id, "4:1")
                    }
                }

                applyTo(binding.ticketConstrainLayout)

                barcodeShow?.let { binding.ivBarcode.showBarcode(it, barcodeFormat) }
            }
        }
    }

    private fun generateIv(): ByteArray {
        // A new random 16-byte IV per call; it travels in clear as the prefix of the output.
        val iv = ByteArray(16) // AES block size is always 16 bytes
        secureRandom.nextBytes(iv)
        return iv
    }

    /**
     * Output is "ivHex:cipherHex"; a payload of up to 15 bytes fills one padded block, giving 32
     * hex characters on each side of the colon. Any exception, such as a wrong key length, yields
     * "".
     */
    private fun encryptTicket(strToEncrypt: String, strtEncryptionKey: String): String {
        try {
            val plainTextBytes = strToEncrypt.toByteArray()
            val key = SecretKeySpec(strtEncryptionKey.toByteArray(), "AES")
            val cipher = Cipher.getInstance("AES/CBC/PKCS5Padding")
            val iv = generateIv()
            val ivParams = IvParameterSpec(iv)
            cipher.init(Cipher.ENCRYPT_MODE, key, ivParams)
            val cipherText = cipher.doFinal(plainTextBytes)
            val cipherTextHex = cipherText.toHex()
            val ivHex = iv.toHex()
            return "$ivHex:$cipherTextHex"

        } catch (e: Exception) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Expects the "ivHex:cipherHex" form; a barcode with no ':' throws on codes[1], and that
     * exception is caught, so the result is null.
     */
    private fun decrypt(barcode: String, secretKey: String): String? {
        try {
            val codes = barcode.split(":")
            val initVector = codes[0].decodeHex()
            val encryptedData = codes[1].decodeHex()
            val iv = IvParameterSpec(initVector)
            val skeySpec = SecretKeySpec(secretKey.toByteArray(Charsets.UTF_8), "AES")
            // NoPadding returns the padded plaintext as is; only tab characters are removed
            // afterwards, and showDynamicQRCode keeps just the text before "+".
            val cipher = Cipher.getInstance("AES/CBC/NoPadding")
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, iv)
            val decrypted = cipher.doFinal(encryptedData)
            print(decrypted)
            return String(decrypted).replace("\t", "")
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        return null
    }

    /**
     * Two hex digits per byte, so "0aff" becomes [10, -1]; an odd length throws
     * IllegalStateException, and a non-hex digit throws NumberFormatException.
     */
    fun String.decodeHex(): ByteArray {
        check(length % 2 == 0) {
            "Must have an even length"
        }

        return chunked(2)
            .map { it.toInt(16).toByte() }
            .toByteArray()
    }

    /**
     * Each byte becomes two lowercase hex digits, with negative bytes written unsigned, so -1
     * becomes "ff".
     */
    fun ByteArray.toHex(): String = joinToString("") { eachByte ->
        "%02x".format(eachByte and 0xFF.toByte())
    }

    /**
     * Bottom dialog that cannot be cancelled by back or an outside touch; only the accept button
     * calls deleteTransfer, and it dismisses the dialog first.
     */
    private fun alertDelete(): Dialog {
        val dialog = Dialog(requireContext())
        dialog?.setContentView(R.layout.alert_recover_ticket)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        val textAux = "Confirmo que deseo recuperar mi boleto del teléfono ${ticket.transferTo}"
        val spannablePhoneNumber = SpannableString(textAux)
        val startIndex = textAux.indexOf(ticket.transferTo.toString())
        val endIndex = startIndex + ticket.transferTo.toString().length
        spannablePhoneNumber.setSpan(StyleSpan(Typeface.BOLD), startIndex, endIndex, 0)
        dialog?.findViewById<TextView>(R.id.tvConfirmation).apply {
            this?.text = spannablePhoneNumber
        }
        dialog?.findViewById<MaterialButton>(R.id.btnCancel)?.setOnClickListener {
            dialog.dismiss()
        }
        dialog?.findViewById<TextView>(R.id.btnAcept)?.setOnClickListener {
            dialog.dismiss()
            deleteTransfer()
        }
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
        return dialog
    }

    fun deleteTransfer() {
        // The loading screen stays up until the recovery callback returns, whatever the result.
        val loadingScreen = LoadingScreen.getInstance(getString(R.string.recovered_ticket))
        loadingScreen.show(parentFragmentManager, "")
        accountViewModel.deleteTransfer(ticket.seatID, event.id, ticket.purchaseID, order.resale) { (success, error) ->
            loadingScreen.dismiss()
            // An error and a success in the same result would both be handled, error first.
            error?.let {
                AlertError(it)
            }
            success?.let {
                // The first tick fires immediately and only sets the flag, so the first getOrders
                // call comes about one second later; each later tick calls it again until the
                // activity finishes or the view is destroyed.
                var option = false
                activity?.findViewById<View>(R.id.succeslayout)?.visibility = View.VISIBLE
                timerfinish = object : CountDownTimer(2000000, 1000) {
                    override fun onTick(millisUntilFinished: Long) {
                        if (option) {
                            getOrders()
                        }
                        option = true

                    }

                    override fun onFinish() {
                    }
                }.start()
            }
        }
    }

    /**
     * Uses the swipe layout found in the hosting activity, if one exists; when the order list
     * returns, the whole activity finishes with RESULT_OK.
     */
    internal fun getOrders() {
        activity?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = true
        viewModel.getOrdersAccount {
            activity?.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)?.isRefreshing = false
            finishFragment()
        }
    }

    /**
     * Reuses the recovery layout as an error alert: new title and message, cancel button hidden,
     * and accept only closes the dialog.
     */
    fun AlertError(message: String): Dialog {
        val dialog = Dialog(requireContext())
        dialog?.setContentView(R.layout.alert_recover_ticket)
        dialog?.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog?.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        dialog?.window?.setGravity(Gravity.BOTTOM)
        dialog?.findViewById<TextView>(R.id.tvRecoverTicket).apply {
            this?.text = getString(R.string.text_view_sorry)
        }
        dialog?.findViewById<TextView>(R.id.tvConfirmation).apply {
            this?.text = message
        }

        dialog?.findViewById<TextView>(R.id.btnCancel).apply {
            this?.visibility = View.GONE
        }

        dialog?.findViewById<TextView>(R.id.btnAcept).apply {
            this?.text = getString(R.string.accept)
            this?.setTextColor(resources.getColor(R.color.bm_danger))
            this?.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
            this?.setOnClickListener {
                dialog.dismiss()
            }
        }
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.show()
        return dialog
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A successful transfer finishes the activity so the caller can refresh its orders.
        if (requestCode == REQUEST_TRANSFER && resultCode == Activity.RESULT_OK) {
            finishFragment()
        }

        // Wallet outcomes are only logged; result code 2 carries an error message extra, which is
        // logged when data is present.
        if (requestCode == ADD_TO_GOOGE_WALLET_REQUEST_CODE) {
            when (resultCode) {
                Activity.RESULT_OK -> Log.i(
                    "TicketFragment",
                    "RESULT_OK"
                )
                Activity.RESULT_CANCELED -> Log.i(
                    "TicketFragment",
                    "RESULT_CANCELED"
                )
                2 -> data?.let {
                    Log.i(
                        "TicketFragment",
                        it.getStringExtra("extra_api_error_message").toString()
                    )
                }
                else -> Log.i(
                    "TicketFragment",
                    "unexpected (non-API) exception"
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Timers are cancelled before _binding is cleared because their ticks write to binding.
        timer?.cancel()
        timerprogress?.cancel()
        timerfinish?.cancel()
        _binding = null
    }

    /**
     * Finishes the whole hosting activity, not just this fragment, and reports RESULT_OK.
     */
    fun finishFragment() {
        activity?.let {
            it.setResult(Activity.RESULT_OK)
            it.finish()
        }
    }

    private fun isDynamicCode(ticket: UserEventsTickets): Boolean {
        return (ticket.barcode.toString().contains(":") && event.ticketConfig?.seed != null)
    }

    private fun showAddToGoogleWalletButton(ticket: UserEventsTickets): Boolean {
        // The wallet button needs all of these: a static code, a release time that has passed, no
        // transfer in either direction, an event that has not expired, and a team other than
        // Chivas.
        return !isDynamicCode(ticket) && hasAValidReleaseDate(event)
                && !TicketValidationHelper.wasTransferred(ticket)
                && !TicketValidationHelper.wasReceived(ticket)
                && !TicketValidationHelper.eventIsExpired(event)
                && !TeamLogicHelpers.isChivas(event.teamID)

    }

    private fun fetchCanUseGoogleWalletApi() {
        // The availability answer arrives asynchronously; a success with status 0 shows the button
        // only if the ticket rules still allow it, and a failure hides it.
        val request = walletClient.getPayApiAvailabilityStatus(2)
        request
            .addOnSuccessListener { status ->
                if (status == 0) {
                    if (showAddToGoogleWalletButton(ticket))
                        _binding?.clGoogleWallet?.visibility = View.VISIBLE
                }
            }
            .addOnFailureListener {
                _binding?.clGoogleWallet?.visibility = View.GONE
            }
    }

    private fun shouldLockScreenShots(event: UserEvents, ticket: UserEventsTickets): Boolean {
        // Dynamic codes always lock screenshots, whatever the team rule says.
        return TeamLogicHelpers.shouldLockSS(event.teamID) || isDynamicCode(ticket)
    }

    private fun showPopUp() {
        val dialog = Dialog(requireContext())
        val dialogBinding = PopUpPurchaseBinding.inflate(layoutInflater)
        dialog.setContentView(dialogBinding.root)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(MATCH_PARENT, WRAP_CONTENT)
        dialog.window?.setGravity(Gravity.BOTTOM)
        // The season-pass transfer row and its divider are always hidden in this menu.
        dialogBinding.llTransferSeassonPass.visibility = View.GONE
        dialogBinding.vTransfer.visibility = View.GONE


        dialogBinding.ivCancel.setOnClickListener {
            dialog.dismiss()
        }

        dialogBinding.llDetails.setOnClickListener {
            // Purchase details open only when the order's first event has tickets; the menu closes
            // either way.
            if(order.events.isNotEmpty()){
                if(order.events[0].tickets.isNotEmpty())
                    PurchaseDetailActivity.starts(requireContext(), order)
            }
            dialog.dismiss()
        }

        // Transfer is offered to the order owner or when the ticket allows multi-transfer; the
        // flag passed on is true only for a non-owner using multi-transfer.
        if (TicketValidationHelper.isOwner(order) || TicketValidationHelper.hasTicketMultiTransfer(ticket)) {
            dialogBinding.llTransfer.visibility = View.VISIBLE
            dialogBinding.llTransfer.setOnClickListener {
                if (order.events.isNotEmpty()) {
                    validateTransfer().let {
                        if (it) {
                            val intent =
                                Intent(requireContext(), TransferFragment::class.java)
                                    .putExtra("seatID", ticket.seatID)
                                    .putExtra("seatsID", ticket.seatID)
                                    .putExtra("count", 1)
                                    .putExtra("eventID", event.id)
                                    .putExtra("purchaseID", ticket.purchaseID)
                                    .putExtra("resale", order.resale)
                                    .putExtra("userOrder", order as Serializable)
                                    .putExtra("isMultipleTransferActive",
                                        !TicketValidationHelper.isOwner(order) && TicketValidationHelper.hasTicketMultiTransfer(ticket))

                            // The result comes back under REQUEST_TRANSFER, and a RESULT_OK reply
                            // finishes the activity.
                            startActivityForResult(intent, REQUEST_TRANSFER)
                        } else {
                            AlertError("Este boleto fue transferido y no puede volver a enviarse")
                        }
                    }
                }
                dialog.dismiss()
            }
        } else {
            dialogBinding.llTransfer.visibility = View.GONE
        }

        dialog.show()
    }

    /**
     * A missing event, config, or release date counts as released; otherwise the code is visible
     * once the current time in seconds reaches releaseDate, so release 1000 with now at 999
     * returns false.
     */
    private fun hasAValidReleaseDate(event: UserEvents?): Boolean {
        val currentTimeInSeconds =
            (System.currentTimeMillis() / 1000)

        val releaseDate =
            event?.ticketConfig?.releaseDate?.toLong()
        return releaseDate?.let {
            currentTimeInSeconds >= it
        } ?: true
    }

    /**
     * Returns "" when the metadata or key is absent, which makes the access text fall back to the
     * default ladder label.
     */
    private fun getStairsName(event: UserEvents): String {
        return event.metadata?.find { metadata ->
            metadata.key == "stairs_name"
        }?.value ?: ""
    }

    /**
     * Key and value are both compared in lowercase, so "TRUE" also enables the name row; absent
     * metadata gives false.
     */
    private fun shouldDisplaySeatName(event: UserEvents): Boolean {
        return event.metadata?.any { metadata ->
            metadata.key?.lowercase() == "should_display_seat_extra_name"
                    && metadata.value?.lowercase() == "true"
        } ?: false
    }

    /**
     * Same rule for "split_seat", which switches the seat view to the split row and seat layout.
     */
    private fun metadataRow(event: UserEvents): Boolean {
        return event.metadata?.any { metadata ->
            metadata.key?.lowercase() == "split_seat"
                    && metadata.value?.lowercase() == "true"
        } ?: false
    }

    /**
     * With split seats, a code like "12-5" shows "12" under the row label and "5" under the seat
     * label; a code without '-' shows the whole code and an empty second value, and a null code
     * clears both.
     */
    private fun setupSeatInformation() {

        if (metadataRow(order.event)) {

            binding.tvRow.visibility = View.VISIBLE
            binding.textViewRow.visibility = View.VISIBLE

            // Handle split seat format
            ticket.seatCode?.let { code ->
                try {
                    val parts = code.split("-")
                    binding.tvSeat.text = parts.getOrNull(0) ?: code
                    binding.textSeat.text = getString(R.string.row)
                    binding.textViewRow.text = getString(R.string.seat)
                    binding.tvRow.text = parts.getOrNull(1) ?: ""
                } catch (e: Exception) {
                    binding.tvSeat.text = code
                    binding.tvRow.text = ""
                }
            } ?: run {
                binding.tvSeat.text = ""
                binding.tvRow.text = ""
            }
        } else {
            // Hide row information if not split seat
            binding.tvRow.visibility = View.GONE
            binding.textViewRow.visibility = View.GONE
            binding.tvSeat.text = ticket.seatCode ?: ""
        }
    }
}
