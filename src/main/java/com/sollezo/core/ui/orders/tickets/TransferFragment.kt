/*
 * Runs a screen, started for a result, that transfers tickets or a season pass from the user's
 * order to another phone number. The caller passes seat ids, a count, event and purchase ids and a
 * UserOrders object as intent extras. onCreate reads these first, then fills the order header, the
 * seat list and a country picker loaded from a raw JSON resource. The user types or picks a
 * contact number and ticks a confirmation box, and Send opens a confirmation dialog whose accept
 * action calls sendphone or sendSeassonPass on AccountViewModel. On success the form is hidden, a
 * timer starts an orders refresh, and finishtrafer returns RESULT_OK and closes the screen; the
 * isSeassonChangeOwner extra switches texts, dialog and request throughout.
 */
package com.sollezo.core.ui.orders.tickets

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.content.pm.PackageManager
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.CountDownTimer
import android.text.SpannableString
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.sollezo.core.R
import com.sollezo.core.databinding.FragmentBmTransferBinding
import com.sollezo.core.extensions.addOnTextChanged
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.models.Country
import com.sollezo.core.models.UserOrders
import com.sollezo.core.ui.base.SollezoActivity
import com.sollezo.core.ui.dialogs.SollezoDialogFragment
import com.sollezo.core.ui.dialogs.OptionsManager
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.DialogState
import com.sollezo.core.viewmodels.LoadingScreen
import com.sollezo.core.viewmodels.PhoneLoginViewModel
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.ncorti.slidetoact.SlideToActView
import java.io.BufferedReader
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.java.KoinJavaComponent

/**
 * An activity, despite its name. It must be opened through start so that every extra read in
 * setInitialState is present.
 */
class TransferFragment : SollezoActivity() {
    companion object {
        /**
         * Intent extra keys shared by start and setInitialState; a key changed on one side only
         * makes the read fall back to 0, false or null, or fail on the UserOrders cast.
         */
        const val SEAT_ID = "seatID"
        const val SEATS_ID = "seatsID"
        const val COUNT = "count"
        const val EVENT_ID = "eventID"
        const val PURCHASE_ID = "purchaseID"
        const val RESALE = "resale"
        const val USER_ORDER = "userOrder"
        const val IS_MULTIPLE_TRANSFER_ACTIVE = "isMultipleTransferActive"
        private const val IS_SEASSON_CHANGE_OWNER = "IS_SEASSON_CHANGE_OWNER"

        /**
         * Request codes: the first is passed to requestPermissions for contact access, the second
         * to the contact picker and checked in onActivityResult.
         */
        const val PERMISSIONS_REQUEST_READ_CONTACTS = 1
        const val REQUEST_CONTACT = 2

        /**
         * Puts every argument into the intent under the keys above and starts this screen for a
         * result, so the calling activity receives requestCode back with RESULT_OK when
         * finishtrafer runs.
         */
        fun start(
            context: Activity,
            seatID: Int?,
            seatsIDs: Array<out Int?>?,
            count: Int,
            eventID: Int,
            purchaseID: Int?,
            resale: Int,
            order: UserOrders,
            isMultipleTransferActive: Boolean,
            requestCode: Int,
            isSeassonChangeOwner: Boolean = false
        ) {
            val intent =
                Intent(context, TransferFragment::class.java)
                    .putExtra(SEAT_ID, seatID)
                    .putExtra(SEATS_ID, seatsIDs)
                    .putExtra(COUNT, count)
                    .putExtra(EVENT_ID, eventID)
                    .putExtra(PURCHASE_ID, purchaseID)
                    .putExtra(RESALE, resale)
                    .putExtra(USER_ORDER, order)
                    .putExtra(IS_MULTIPLE_TRANSFER_ACTIVE, isMultipleTransferActive)
                    .putExtra(IS_SEASSON_CHANGE_OWNER, isSeassonChangeOwner)

            context.startActivityForResult(intent, requestCode)
        }
    }

    private lateinit var binding: FragmentBmTransferBinding
    /**
     * Raw seat ids from the extras; the two Validated fields below are derived from them by count
     * in onCreate, and only the validated ones are sent with a ticket transfer.
     */
    var seatID: Int? = null
    private var seatsID: Array<Int?>? = null
    private var seatIDSValidated: Array<Int?>? = null
    private var seatIdValidated: Int? = null
    /**
     * Read from the Koin properties when the activity is constructed; when it is null or matches
     * no country's phone, no country is preselected and Send stays disabled until one is chosen.
     */
    private val defaultPhoneCountryCode: String? =
        KoinJavaComponent.getKoin().getProperty("DEFUALT_PHONE_COUNTRY_CODE")
    private var count: Int = 0
    var eventID = 0
    var purchaseID = 0
    var resale = 0
    /**
     * Flipped on every change of the confirmation check box and combined with the phone check to
     * enable Send.
     */
    private var check: Boolean = false
    /**
     * Holds the refresh timer started after a successful transfer so finishtrafer and onDestroy
     * can cancel it.
     */
    private var timer: CountDownTimer? = null
    private lateinit var userOrder: UserOrders
    private var isMultipleTransferActive: Boolean = false
    private var isSeassonChangeOwner = false

    private val phoneLoginViewModel by viewModel<PhoneLoginViewModel>()
    private val viewModel by viewModel<AccountViewModel>()
    private val dialogViewModel by viewModel<SollezoDialogViewModel>()
    private val bmDialog by SollezoDialogFragment.lazyInstance()
    /**
     * The three phone fields are rebuilt on each Send click, e.g. country phone "34" and typed
     * "612345678" give code "+34" and recipientPhoneNumber "+34612345678", which both confirmation
     * dialogs and both requests use.
     */
    private var code: String = ""
    private var phoneWithoutCode: String = ""
    private var recipientPhoneNumber: String = ""

    @Suppress("CyclomaticComplexMethod")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = FragmentBmTransferBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setInitialState()
        binding.btnbacktransfer.setOnClickListener {
            finish()
        }

        // Shows the shared loading dialog when the dialog view model reports LOADING, skipping the
        // show call if it is already visible so it is not added twice.
        dialogViewModel.state.nonNullObserve(this) {
            if (it.dialogState == DialogState.LOADING) {
                if (!bmDialog.isVisible) {
                    bmDialog.show(supportFragmentManager, SollezoDialogFragment.TAG)
                }
            }
        }

        val titleApp = findViewById<TextView>(R.id.tvTitleMain)
        // For a ticket transfer the header comes from the event in userOrder.events whose id
        // matches eventID, and nothing is set if none matches; for a season pass it comes from
        // userOrder.event.
        if (!isSeassonChangeOwner) {
            userOrder.events.firstOrNull { it.id == eventID }?.let { event ->
                titleApp.text = event.name
                event.dateString?.let { binding.tvDate.text = converDate(it) }
            }
        } else {
            titleApp.text = userOrder.event.name
            binding.tvDate.text = userOrder.event.dateString?.let {
                converDate(it)
            } ?: ""
        }
        binding.tvOrder.text = userOrder.id.toString()
        // Both validations depend on count, seatID and seatsID from the extras; one of the two
        // results is always null, so the adapter and the transfer request get either a single seat
        // or a seat list.
        seatIDSValidated = validateSeatIDs()
        seatIdValidated = validateSeatID()

        // Picks the label by mode and count, e.g. count 3 on a ticket transfer shows "3 " followed
        // by the tickets_selected text, and count 1 uses ticket_selected.
        val title = if (isSeassonChangeOwner) {
            R.string.seasson_pass_selected
        } else if (count > 1) {
            R.string.tickets_selected
        } else {
            R.string.ticket_selected
        }
        binding.rbTickets.text = "$count ${getString(title)}"
        binding.rvTranferDetails.layoutManager = LinearLayoutManager(this)

        // The adapter receives only the validated seat ids, so it lists either the single seat or
        // the seat array chosen by count.
        val adapter =
            TransferAdapter(
                userOrder,
                null,
                null,
                null,
                seatIdValidated,
                seatIDSValidated
            )
        binding.rvTranferDetails.adapter = adapter
        // Identificador de la logica de transferencia
        adapter.setLogicIdentifier(2)

        // Toggles the seat list and turns the arrow 180 degrees while the list is open.
        binding.btnShowMore.setOnClickListener {
            if (binding.rvTranferDetails.visibility == View.VISIBLE) {
                binding.rvTranferDetails.visibility = View.GONE
                binding.btnShowMore.rotation = 0f
            } else {
                binding.btnShowMore.rotation = 180f
                binding.rvTranferDetails.visibility = View.VISIBLE
            }
        }

        // Parses the raw phone_countries resource as a map of Country objects keyed by string and
        // keeps only its values, in the map's iteration order.
        val gson = Gson()
        val inputStream = resources.openRawResource(R.raw.phone_countries)
        val reader = InputStreamReader(inputStream)
        val countries =
            gson
                .fromJson<Map<String, Country>>(
                    BufferedReader(reader),
                    object : TypeToken<Map<String, Country>>() {}.type
                ).values.toMutableList()
        reader.close()
        // Moves the country whose phone equals the default code to the front of the list, shows it
        // on the picker and stores it as the selected country.
        countries
            .firstOrNull { it.phone == defaultPhoneCountryCode }
            ?.let { country ->
                countries.remove(country)
                countries.add(0, country)
                binding.otpCountryCode.text = String.format("%s +%s", country.emoji, country.phone)
                phoneLoginViewModel.country = country
            }
        // Opens an options dialog over a copy of the list; on submit it stores the chosen country
        // and recomputes whether Send is enabled for the number already typed.
        binding.otpCountryCode.setOnClickListener {
            dialogViewModel.showOptionsDialog(
                this as FragmentActivity,
                OptionsManager(
                    options = countries.toList(),
                    optionNameFetcher = { country ->
                        String.format("%s %s    +%s", country.emoji, country.name, country.phone)
                    },
                    selectedOption = phoneLoginViewModel.country,
                    onSubmit = {
                        binding.otpCountryCode.text = String.format("%s +%s", it.emoji, it.phone)
                        phoneLoginViewModel.country = it
                        binding.btnSend.isEnabled =
                            isAValidPhoneNumber(it.phone, binding.otpPhone.text.toString()) && check

                        setConfirmColorButton(binding.btnSend.isEnabled)
                    }
                )
            )
        }
        // Builds the full recipient number from the selected country and the typed digits before
        // either dialog reads it.
        binding.btnSend.setOnClickListener {
            code = "+".plus(phoneLoginViewModel.country?.phone)
            phoneWithoutCode = binding.otpPhone.text.toString()
            recipientPhoneNumber = code.plus(phoneWithoutCode)
            if (!isSeassonChangeOwner) {
                alertTransfer()
            } else {
                alertTransferPassSeasson()
            }
        }
        binding.circlecheck.setOnCheckedChangeListener { _, isChecked ->
            check = !check
            // Send is enabled only when a country is selected, the number is valid for it and the
            // check box is marked. The same rule is applied after country changes and text edits.
            binding.btnSend.isEnabled =
                isAValidPhoneNumber(
                    phoneLoginViewModel.country?.phone ?: "",
                    binding.otpPhone.text.toString()
                ) && check && phoneLoginViewModel.country != null
            setConfirmColorButton(binding.btnSend.isEnabled)
        }

        // Recomputes the Send state on every edit with the same rule as the check box listener, so
        // the button reacts as digits are typed or pasted from a contact.
        binding.otpPhone.addOnTextChanged {
            binding.btnSend.isEnabled =
                isAValidPhoneNumber(
                    phoneLoginViewModel.country?.phone ?: "",
                    binding.otpPhone.text.toString()
                ) && check && phoneLoginViewModel.country != null
            setConfirmColorButton(binding.btnSend.isEnabled)
        }

        binding.btncontact.setOnClickListener {
            requestContactPermission()
        }
        // Runs before setUI, so on a season-pass change of owner setUI replaces this text with its
        // own.
        if (isMultipleTransferActive) {
            binding.textCheck.text = getString(R.string.text_check_transfer_multi_transfer)
        }
        setUI()
    }

    /**
     * Every getInt and getBoolean call uses the non-null extras, so the screen fails if started
     * without extras. getInt returns 0 when a key is missing or holds null, which validateSeatID
     * treats as "no single seat".
     */
    private fun setInitialState() {
        seatID = intent.extras!!.getInt(SEAT_ID)
        // The safe cast leaves seatsID null when the extra is absent or is not an array of that
        // type.
        seatsID = intent.getSerializableExtra(SEATS_ID) as? Array<Int?>
        count = intent.extras!!.getInt(COUNT)
        eventID = intent.extras!!.getInt(EVENT_ID)
        purchaseID = intent.extras!!.getInt(PURCHASE_ID)
        resale = intent.extras!!.getInt(RESALE)
        // Cast without a safe call, so a missing or different USER_ORDER extra stops onCreate.
        userOrder = intent.extras!!.get(USER_ORDER) as UserOrders
        isMultipleTransferActive = intent.extras!!.getBoolean(IS_MULTIPLE_TRANSFER_ACTIVE)
        isSeassonChangeOwner = intent.extras!!.getBoolean(IS_SEASSON_CHANGE_OWNER)
    }

    /**
     * Sets the title and prompt by mode; for a season pass it also shows the irreversible-action
     * notice and the change-owner check text.
     */
    private fun setUI() {
        binding.Titulo.text =
            if (isSeassonChangeOwner) {
                getString(R.string.seasson_pass_transfer)
            } else {
                getString(R.string.ticket_transfer)
            }
        binding.otpTitle.text =
            if (isSeassonChangeOwner) {
                getString(R.string.transfer_seasson_pass_one)
            } else {
                getString(R.string.transfer_ticket_one)
            }
        if (isSeassonChangeOwner) {
            binding.tvActionIrreversible.isVisible = true
            binding.textCheck.text = getString(R.string.text_check_transfer_change_owner)
        }
    }

    // Es una funcion que se manda llamar para pedir permisos para hacer la busqueda de contactos
    private fun requestContactPermission() {
        // When the permission is already granted the contact list opens directly; otherwise only
        // the permission is requested here and the list is not opened by this call.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // When a rationale is due, this branch first shows the explanation dialog. It requests
            // the permission once the dialog is accepted.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_CONTACTS)) {
                // The rationale dialog hides its negative option and cannot be dismissed by back
                // or an outside tap, so its only exit is the request.
                val dialog = Dialog(this)
                dialog.setContentView(R.layout.alert_cuestion)
                dialog.findViewById<TextView>(R.id.Titulo).text = getString(R.string.read_contact)
                dialog.findViewById<TextView>(R.id.subtitledelete).text = getString(R.string.enable_contact)
                dialog.findViewById<TextView>(R.id.No).visibility = View.INVISIBLE
                val sibu = dialog.findViewById<TextView>(R.id.si)
                sibu.setTextColor(resources.getColor(R.color.bm_colorAccent))
                sibu.setOnClickListener {
                    dialog.dismiss()
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.READ_CONTACTS),
                        PERMISSIONS_REQUEST_READ_CONTACTS
                    )
                }
                dialog.setCancelable(false)
                dialog.setCanceledOnTouchOutside(false)
                dialog.show()
            } else {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.READ_CONTACTS),
                    PERMISSIONS_REQUEST_READ_CONTACTS
                )
            }
        } else {
            getContacts()
        }
    }

    // Funcion para convertir fecha del evento
    private fun converDate(date: String): String {
        // Expects day-month-year hours:minutes text and rewrites it with the full weekday and
        // month name in the device locale plus a "Hrs" suffix. Text that doesn't match makes parse
        // throw ParseException.
        val inputFormat = SimpleDateFormat("dd-MM-yyyy HH:mm", Locale.getDefault())
        val outputFormat = SimpleDateFormat("EEEE, d MMMM yyyy, HH:mm 'Hrs'", Locale.getDefault())
        val wantedDate = inputFormat.parse(date)
        return outputFormat.format(wantedDate ?: Date())
    }

    // Abre la lista de contactos para elegir un numero
    private fun getContacts() {
        // ContactList is expected to return the chosen number in a "phone" string extra, which
        // onActivityResult cleans and puts in the phone field.
        val intent = Intent(this, ContactList::class.java)
        startActivityForResult(intent, REQUEST_CONTACT)
    }

    // Es la funcion se manda a llamar para confirmar que deseas enviar el abono
    internal fun sendSeassonPass() {
        // The purchase id for the change of owner is the first ticket of the first event that has
        // tickets; if no event has tickets, the non-null assertion throws before any request is
        // made.
        val loadingScreen =
            LoadingScreen.getInstance(
                getString(R.string.transfer_seasson_pass)
            )
        loadingScreen.show(supportFragmentManager, "")
        val transferId =
            userOrder.events
                .firstOrNull { it.tickets.isNotEmpty() }
                ?.tickets
                ?.get(0)
                ?.purchaseID
        // The callback's pair is destructured into message and error: an error opens the error
        // dialog, a message swaps the form for the success layout and starts the refresh timer.
        // seatsID falls back to a list holding only 0 when it is null.
        viewModel.changeTicketOwner(
            transferId!!,
            eventID,
            recipientPhoneNumber,
            seatsID?.toList() ?: listOf(0)
        ) { (message, error) ->
            loadingScreen.dismiss()
            error?.let {
                alertError(it)
            }
            message?.let {
                binding.otpPhoneCardtransfer.visibility = View.GONE
                binding.btnSend.visibility = View.GONE
                binding.cvMain.visibility = View.GONE
                binding.succeslayouttrasnsfer.visibility = View.VISIBLE
                // A CountDownTimer fires its first onTick right when started, so this flag skips
                // that tick; the next one, about 3 seconds later, calls getOrders, and each
                // further tick calls it again until its callback finishes the screen. onFinish
                // closes the screen if the 2,000,000 ms run ever ends.
                var option = false

                timer =
                    object : CountDownTimer(2000000, 3000) {
                        override fun onTick(millisUntilFinished: Long) {
                            if (option == true) {
                                getOrders()
                            }
                            option = true
                        }

                        override fun onFinish() {
                            finishtrafer()
                        }
                    }
                timer?.start()
            }
        }
    }

    // Es la funcion donde se manda el boleto
    fun sendphone() {
        // Same flow as sendSeassonPass for tickets, but the callback does nothing once the
        // activity is finishing or destroyed, and on error it shows the form and Send again before
        // the error dialog.
        val loadingScreen =
            LoadingScreen.getInstance(getString(R.string.transfer_ticket))
        loadingScreen.show(supportFragmentManager, "")
        // Exactly one of the two seat arguments is non-null, decided by count in the validate
        // functions.
        viewModel.transferTicket(
            recipientPhoneNumber,
            seatIdValidated,
            seatIDSValidated,
            eventID,
            purchaseID,
            resale
        ) { (message, error) ->
            if (!isFinishing && !isDestroyed) {
                loadingScreen.dismiss()
                error?.let {
                    binding.otpPhoneCardtransfer.visibility = View.VISIBLE
                    binding.btnSend.visibility = View.VISIBLE
                    binding.cvMain.visibility = View.VISIBLE
                    alertError(error)
                }
                message?.let {
                    binding.otpPhoneCardtransfer.visibility = View.GONE
                    binding.btnSend.visibility = View.GONE
                    binding.cvMain.visibility = View.GONE
                    binding.succeslayouttrasnsfer.visibility = View.VISIBLE
                    var option = false

                    timer =
                        object : CountDownTimer(2000000, 3000) {
                            override fun onTick(millisUntilFinished: Long) {
                                if (option == true) {
                                    getOrders()
                                }
                                option = true
                            }

                            override fun onFinish() {
                                finishtrafer()
                            }
                        }
                    timer?.start()
                }
            }
        }
    }

    // Funcion que se  manda a llamar para actualizar lo boletos del usuario
    internal fun getOrders() {
        // The refresh layout is looked up by id and may be absent from this layout, hence the safe
        // calls; the spinner runs only while the orders request is pending.
        val swipeRefreshLayout = binding.root.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        swipeRefreshLayout?.isRefreshing = true
        // Whatever the orders request returns, its callback closes the screen with RESULT_OK.
        viewModel.getOrdersAccount {
            swipeRefreshLayout?.isRefreshing = false
            finishtrafer()
        }
    }

    // Es la funcion es donde se pasa al la vista principal de order
    fun finishtrafer() {
        // The timer is cancelled first so no further tick calls getOrders after the screen starts
        // closing; RESULT_OK goes back to the caller of start.
        timer?.cancel()
        setResult(RESULT_OK)
        finish()
        onBackPressedDispatcher.onBackPressed()
    }

    /**
     * Cancels the timer so its ticks do not run getOrders or finishtrafer after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        timer?.cancel()
        super.onDestroy()
    }

    // Es el alert donde se mandan los errores
    private fun alertError(message: String): Dialog? {
        if (!isFinishing && !isDestroyed) {
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.alert_recover_ticket)
            // A transparent, full-width window anchored at the bottom makes the layout appear as a
            // bottom panel; the other two dialogs use the same setup.
            dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            dialog.window?.setGravity(Gravity.BOTTOM)

            dialog.findViewById<TextView>(R.id.tvRecoverTicket).text =
                getString(R.string.text_view_sorry)
            dialog.findViewById<TextView>(R.id.tvConfirmation).text = message
            // Only the accept button stays, tinted white with danger-coloured text, and it just
            // dismisses the dialog.
            dialog.findViewById<TextView>(R.id.btnCancel).visibility = View.GONE
            dialog.findViewById<TextView>(R.id.btnAcept).apply {
                this.text = getString(R.string.accept)
                this.setTextColor(resources.getColor(R.color.bm_danger))
                this.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                this.setOnClickListener {
                    dialog.dismiss()
                }
            }
            dialog.setCancelable(false)
            dialog.setCanceledOnTouchOutside(false)
            try {
                dialog.show()
            } catch (e: Exception) {
                e.printStackTrace()
                return null
            }
            return dialog
        }
        return null
    }

    // Es la funcion cuando vas a transferir un boleto y se manda a llamar.
    private fun alertTransfer(): Dialog {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.alert_recover_ticket)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window?.setGravity(Gravity.BOTTOM)

        // The number is bolded by locating it in the sentence, e.g. for "+34612345678" the span
        // covers the last 12 characters, since the number sits at the end of the text.
        val text = "Confirmo que deseo transferir mi boleto al teléfono ".plus(recipientPhoneNumber)
        val mutableSpanTxt = SpannableString(text)
        val start = text.indexOf(recipientPhoneNumber)
        val end = start + recipientPhoneNumber.length
        mutableSpanTxt.setSpan(StyleSpan(Typeface.BOLD), start, end, 0)

        val tvConfirmation = dialog.findViewById<TextView>(R.id.tvConfirmation)
        val tvTransferTicket = dialog.findViewById<TextView>(R.id.tvRecoverTicket)
        tvConfirmation!!.text = mutableSpanTxt
        tvTransferTicket!!.text = "Transferir Boleto"

        dialog
            .findViewById<MaterialButton>(R.id.btnCancel)
            .setOnClickListener { dialog.dismiss() }
        // Accepting dismisses the dialog before sendphone shows its loading screen; cancel only
        // dismisses it, and back or outside taps are disabled.
        dialog.findViewById<TextView>(R.id.btnAcept).setOnClickListener {
            dialog.dismiss()
            sendphone()
        }
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        dialog.show()
        return dialog
    }


    //Esta funcion se manda a llamar cuando se quiere transferir un abono
    private fun alertTransferPassSeasson(): Dialog {
        val dialog = Dialog(this)
        dialog.setContentView(R.layout.alert_change_seasson_pass_owner)
        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog.window?.setGravity(Gravity.BOTTOM)
        // Groups the local digits in pairs for display, e.g. code "+34" and "612345678" give "+34
        // 61-23-45-67-8", which is then bolded in the question.
        val toSMS = code + " " + phoneWithoutCode.chunked(2).joinToString(separator = "-")
        val text =
            "¿Estas seguro de que deseas transferir tus abonos seleccionados y todos sus beneficios al número $toSMS?"

        val mutableSpanTxt = SpannableString(text)
        val start = mutableSpanTxt.indexOf(toSMS)
        val end = start + toSMS.length
        mutableSpanTxt.setSpan(StyleSpan(Typeface.BOLD), start, end, 0)

        val slideToActBtn = dialog.findViewById<SlideToActView>(R.id.slideToActBtn)
        val tvConfirmation = dialog.findViewById<TextView>(R.id.tvConfirmation)
        tvConfirmation.text = mutableSpanTxt

        // Completing the slide is the only path to sendSeassonPass; unlike the ticket dialog this
        // one can also be closed by back or an outside tap.
        slideToActBtn.onSlideCompleteListener =
            object : SlideToActView.OnSlideCompleteListener {
                override fun onSlideComplete(view: SlideToActView) {
                    dialog.dismiss()
                    sendSeassonPass()
                }
            }
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        dialog.show()
        return dialog
    }

    /**
     * If count is greater than 1, then return seatsID, otherwise return null
     */
    private fun validateSeatIDs(): Array<Int?>? {
        return if (count > 1) {
            seatsID
        } else {
            null
        }
    }

    /**
     * If count is less than or equal to 1, then return seatID if seatID is not 0, otherwise return
     * seatsID[0]
     */
    private fun validateSeatID(): Int? {
        return if (count <= 1) {
            if (seatID != 0) {
                seatID
            } else {
                seatsID?.let { seatsID ->
                    seatsID[0]
                }
            }
        } else {
            null
        }
    }

    /**
     * Active Send uses the accent colour and inactive Send uses gray_400, so the tint always
     * mirrors the enabled state passed in.
     */
    private fun setConfirmColorButton(isActive: Boolean) {
        val color = if (isActive) R.color.bm_colorAccent else R.color.gray_400

        binding.btnSend.backgroundTintList = ContextCompat.getColorStateList(this, color)
    }

    /**
     * Only digits are accepted: for code "52" exactly 10, for any other code 8 to 12. So
     * "123456789" fails with "52" but passes with "34", and any space or plus sign fails both.
     */
    private fun isAValidPhoneNumber(
        phoneCode: String,
        phone: String
    ): Boolean {
        val regex = if (phoneCode == "52") Regex("^\\d{10}$") else Regex("^\\d{8,12}$")
        return regex.matches(phone)
    }

    /**
     * Handles only a successful contact-list result; the phone extra is required here, as the
     * non-null assertion throws if the data or the extra is missing.
     */
    @Deprecated("Deprecated in Java")
    @Suppress("CyclomaticComplexMethod")
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        // Recibe el telefono elegido en la lista de contactos y lo limpia
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CONTACT && resultCode == RESULT_OK) {
            // Strips parentheses, dashes and spaces, e.g. "+52 (55) 1234-5678" becomes
            // "+525512345678".
            val extra = (
                data
                    ?.getStringExtra("phone")
                    ?.replace("(", "")
                    ?.replace(")", "")
                    ?.replace("-", "")
                    ?.replace(" ", "")
            )

            var phone: String = extra!!

            // A number containing "+52" and longer than 12 characters is cut to its last 10
            // characters, e.g. "+525512345678" (13 characters) becomes "5512345678"; other numbers
            // are kept whole, plus sign included, and then fail the digit check until edited.
            if (phone.contains("+52") && phone.length > 12) {
                phone = phone.substring(extra!!.length - 10)
            }
            binding.otpPhone.setText(phone)
        }
    }
}
