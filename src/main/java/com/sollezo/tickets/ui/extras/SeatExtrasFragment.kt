/*
 * Collects attendee answers for each seat and purchase-level extras for a reservation before
 * payment. When the shared PurchaseViewModel publishes a reservation, the observer seeds a map of
 * answers keyed by seat id, prefilling the first seat from the signed-in user. It then builds
 * typed purchase inputs for PurchaseExtrasAdapter and fills an outer seat list in which each card
 * hosts an inner list with one field per event extra. Field holders write straight into
 * purchaseViewModel.extras and can copy the first seat's answers to every other seat. The screen
 * button runs validateExtras, which either warns, marks the first missing seat field, or advances
 * to TransactionProviders.
 */
package com.sollezo.tickets.ui.extras

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context.INPUT_METHOD_SERVICE
import android.os.Bundle
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.text.method.DigitsKeyListener
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sollezo.core.R
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.tickets.databinding.FragmentSeatExtrasBinding
import com.sollezo.tickets.databinding.ItemBmSeatExtraBinding
import com.sollezo.tickets.databinding.ItemPurchaseExtrasMultioptionsBinding
import com.sollezo.tickets.databinding.ItemSeatExtraBinding
import com.sollezo.tickets.databinding.ItemSeatExtraCalendarBinding
import com.sollezo.tickets.helpers.CERVANTINO_SPECIAL_EVENTS
import com.sollezo.tickets.models.BMPurchaseExtras
import com.sollezo.tickets.models.BMSeat
import com.sollezo.tickets.models.PurchaseStep
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.ui.extras.adapter.PurchaseExtrasAdapter
import com.sollezo.tickets.ui.extras.adapter.PurchaseExtrasInputAdapter
import com.sollezo.tickets.ui.extras.adapter.PurchaseExtrasItem
import com.sollezo.tickets.ui.utils.adjustMarginsForAlertView
import com.sollezo.tickets.ui.utils.dpToPx
import com.sollezo.tickets.ui.utils.restoreDefaultMargins
import com.sollezo.tickets.ui.utils.TextFilters
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import com.google.android.material.button.MaterialButton
import java.util.Calendar
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SeatExtrasFragment : Fragment() {

    /**
     * Read once when the fragment is constructed; parseBoolean yields false for null or for any
     * text other than "true" in any case, so an absent property selects the non-development
     * branches.
     */
    private val isDevelopment = java.lang.Boolean.parseBoolean(getKoin().getProperty("DEVELOPMENT"))
    private lateinit var binding: FragmentSeatExtrasBinding
    internal val purchaseViewModel: PurchaseViewModel by sharedViewModel()
    private lateinit var purchaseAdapter: PurchaseExtrasAdapter
    private val accountViewModel: AccountViewModel by sharedViewModel()
    /**
     * Set by the first seat's fill-all checkbox. While true, bind draws rows after the first at
     * half alpha, and each field holder receives the value when it is created.
     */
    private var fillAllWithFirst: Boolean = false
    /**
     * One dialog reused by launchCheckerWarning for every warning.
     */
    private lateinit var warningDialog : Dialog
    /**
     * Seat id and extra key of the first missing required seat field found by validateExtras, or
     * null when none is missing. Field holders compare their own seat and key against it to decide
     * whether to show a required-field error.
     */
    private var missingInfo: Pair<Int, String>? = null

    companion object {
        /**
         * Factory with no arguments; the fragment takes all its data from the shared view models.
         */
        @JvmStatic
        fun newInstance() = SeatExtrasFragment().apply {}
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // binding is lateinit, so views are reachable only after this runs; the observer and both
        // adapters reach their views through it.
        binding = FragmentSeatExtrasBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireActivity throws when the fragment is not attached, so the dialog is built here
        // and not at field initialisation.
        warningDialog = Dialog(requireActivity(),R.style.TransparentDialogTheme)
        // The same list instance is given to the purchase adapter and to the reservation observer;
        // the observer appends to it and then hands it back to the adapter.
        val purchaseExtrasInputs = mutableListOf<PurchaseExtrasInputs>()
        initAdapters(purchaseExtrasInputs)
        initListeners(purchaseExtrasInputs)
        // Publishes validateExtras as the button action through uiController, with shouldInterrupt
        // set to true, so moving to the next step goes through the checks in validateExtras.
        purchaseViewModel.uiController.value = PurchaseUIController(buttonAction = { validateExtras() }, shouldInterrupt = true)
    }

    private fun initAdapters(purchaseExtrasList: List<PurchaseExtrasInputs>) {
        // seatAdapter is a property built at construction, so it exists before any reservation
        // arrives; its list stays empty until the observer calls setItems.
        binding.rvSeatExtras.adapter = seatAdapter
        purchaseAdapter = PurchaseExtrasAdapter(purchaseExtrasList, purchaseViewModel)
        binding.rvPurchaseExtras.layoutManager = LinearLayoutManager(requireContext())
        binding.rvPurchaseExtras.adapter = purchaseAdapter
    }

    private fun initListeners(purchaseExtrasList: MutableList<PurchaseExtrasInputs>) {
        // Each reservation delivered to this observer rebuilds the purchase inputs and the seat
        // list, with the fragment as lifecycle owner.
        purchaseViewModel.reservation.nonNullObserve(this) { reservation ->
            if (purchaseViewModel.extras.isEmpty()) {
                // Seeding runs only while the answer map is empty, so returning to this screen
                // keeps earlier answers. The user must already be loaded, because a null value
                // throws here.
                val user = accountViewModel.user.value!!

                // Prefill for the first seat only. It covers just the name, email and phone extras
                // that the event asks for and that the user has set.
                val default = mutableMapOf<String, String>()

                // A null extras list leaves default empty. Example: event extras name and age,
                // with a user who has a name, give default = {name -> user's name}.
                reservation.event.extras?.forEach {
                    when (it.key) {
                        "name" -> {
                            user.name?.let { name ->
                                default[it.key] = name
                            }
                        }

                        "email" -> {
                            user.email?.let { email ->
                                default[it.key] = email
                            }
                        }

                        "phone" -> {
                            user.phone?.let { phone ->
                                default[it.key] = phone
                            }
                        }
                    }
                }

                // Every seat gets its own map: index 0 receives default and the rest start empty.
                // Seats with equal ids collapse into one entry, and the later map wins.
                purchaseViewModel.extras.putAll(reservation.seats.mapIndexed { index, seat ->
                    seat.id to if (index == 0) default else mutableMapOf()
                })
            }

            // A null or empty purchase-extras list hides the whole purchase section.
            if (reservation.event.purchaseExtras.isNullOrEmpty()) {
                binding.tvPurchaseTitle.visibility = View.GONE
                binding.cvPurchaseExtras.visibility = View.GONE
            } else {
                binding.tvPurchaseTitle.visibility = View.VISIBLE
                binding.cvPurchaseExtras.visibility = View.VISIBLE
                reservation.event.purchaseExtras?.let { purchaseExtras ->
                    if (purchaseViewModel.purchaseExtras.isEmpty()) {
                        // Each key is set to an empty string only once, so validateExtras finds
                        // every key before the user touches it; an empty value counts as missing
                        // when the key is required.
                        purchaseExtras.map {
                            purchaseViewModel.purchaseExtras[it.key] = ""
                        }
                    }
                    // Replaces the section texts for the listed events; in development one further
                    // event id also qualifies.
                    if ((isDevelopment && reservation.eventID == 1084) || reservation.eventID in CERVANTINO_SPECIAL_EVENTS) {
                        binding.tvPurchaseTitle.text = "Datos de registro"
                        binding.tvTitle.text = "Completa tu información y la de tu acompañante"
                        binding.tvMessage.visibility = View.GONE
                    }
                    // Each purchase extra becomes one typed input, chosen by
                    // addItemToPurchaseExtras.
                    purchaseExtras.forEach {
                        purchaseExtrasList.add(addItemToPurchaseExtras(it))
                    }
                    // An alert entry switches the list to alert margins and removes its bottom
                    // padding. Otherwise the default margins return with 8dp of bottom padding.
                    // Both branches set padding explicitly, so the layout follows the latest
                    // event.
                    val hasSeasonPurchaseAlert = purchaseExtras.any { it.key == "season_purchase_alert" }
                    if (hasSeasonPurchaseAlert){
                        binding.rvPurchaseExtras.adjustMarginsForAlertView()
                        binding.rvPurchaseExtras.setPadding(
                            binding.rvPurchaseExtras.paddingLeft, binding.rvPurchaseExtras.paddingTop, binding.rvPurchaseExtras.paddingRight, 0
                        )
                    } else {
                        binding.rvPurchaseExtras.restoreDefaultMargins()
                        binding.rvPurchaseExtras.setPadding(
                            binding.rvPurchaseExtras.paddingLeft, binding.rvPurchaseExtras.paddingTop, binding.rvPurchaseExtras.paddingRight, 8.dpToPx()
                        )
                    }
                }
            }

            // A full refresh, because both the count and the types of the inputs can change
            // between emissions.
            purchaseAdapter.inputs = purchaseExtrasList
            purchaseAdapter.notifyDataSetChanged()
            // setItems only replaces the backing list and sends no change notice of its own.
            seatAdapter.setItems(reservation.seats)
        }
    }

    /**
     * Outer list with one card per seat. It is a property so that SeatHolder and the field holders
     * can ask it to redraw every row after the first.
     */
    private val seatAdapter = object : RecyclerView.Adapter<SeatHolder>() {

        // The adapter's own list, filled from the reservation's seats and replaced as a whole by
        // setItems.
        private val items = mutableListOf<BMSeat>()

        fun setItems(seats: List<BMSeat>) {
            items.clear()
            items.addAll(seats)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeatHolder {
            val binding = ItemBmSeatExtraBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SeatHolder(binding)
        }

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: SeatHolder, position: Int) = holder.bind(items[position])
    }

    /**
     * Inner class, so it can read and write the fragment's fillAllWithFirst and can reach
     * seatAdapter and the view models.
     */
    inner class SeatHolder(private val binding: ItemBmSeatExtraBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Set by bind and read by the checkbox listener and by the inner adapter.
         */
        lateinit var seat: BMSeat

        init {
            // On any toggle, every answer of this holder's seat is copied into every other seat's
            // map; only the first row shows the box. Unticking copies as well and leaves the
            // copied answers in place. Example: with 3 seats and name=A on the first, seats 2 and
            // 3 get name=A and rows 1 and 2 are rebound.
            binding.cbFillAll.setOnCheckedChangeListener { _, checked ->
                fillAllWithFirst = checked
                purchaseViewModel.extras.keys.filter { it != seat.id }.forEach { id ->
                    purchaseViewModel.extras[id]?.putAll(purchaseViewModel.extras[seat.id]!!)
                }
                // The range starts at 1 and spans seats.size - 1 rows, so it covers every row
                // except the first; with one seat the count is 0.
                seatAdapter.notifyItemRangeChanged(1, purchaseViewModel.reservation.value!!.seats.size - 1)
            }
        }

        fun bind(seat: BMSeat) {
            this.seat = seat
            // Rows after the first are drawn half transparent while fill-all is on, based on the
            // holder's current adapter position.
            binding.seatExtrasCard.alpha = if (this.adapterPosition > 0 && fillAllWithFirst) 0.5f else 1f
            binding.cbFillAll.visibility = if (this.adapterPosition == 0) View.VISIBLE else View.GONE
            // Produces a label such as A - 101 - 12 from zone, section and code.
            binding.tvSeatInfo.text = String.format("%s - %s - %s", seat.zone, seat.section, seat.code)
            // Each card attaches its holder's own inner adapter, which binds every field for the
            // seat just set.
            binding.rvSeatExtras.adapter = adapter
        }

        /**
         * One row per event extra, all for this holder's seat. A row's position is also the index
         * into event.extras that each field holder reads.
         */
        private val adapter = object : RecyclerView.Adapter<ExtraHolder>() {
            // View type 0 (date picker) is for keys birthdate or birthdate_age in any case, 1
            // (dropdown) is for extras with options, and 2 (text input) is for the rest. Example:
            // key Birthdate gives 0; key size with options S,M gives 1.
            override fun getItemViewType(position: Int): Int = when {
                purchaseViewModel.reservation.value?.event?.extras?.get(position)?.key?.lowercase() == "birthdate_age" -> 0
                purchaseViewModel.reservation.value?.event?.extras?.get(position)?.key?.lowercase() == "birthdate" -> 0
                !purchaseViewModel.reservation.value?.event?.extras?.get(position)?.options.isNullOrEmpty() -> 1
                else -> 2
            }

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ExtraHolder {
                val inflater = LayoutInflater.from(parent.context)
                return when (viewType) {
                    // Each holder receives the current values of fillAllWithFirst and missingInfo
                    // as constructor arguments, along with seatAdapter for redraws.
                    1 -> ExtraHolder.MultiOptions(
                        ItemPurchaseExtrasMultioptionsBinding.inflate(
                            inflater, parent, false
                        ), purchaseViewModel, fillAllWithFirst, missingInfo, seatAdapter
                    )

                    0 -> ExtraHolder.CalendarSeat(
                        ItemSeatExtraCalendarBinding.inflate(inflater, parent, false),
                        purchaseViewModel, fillAllWithFirst, missingInfo, seatAdapter
                    )

                    else -> ExtraHolder.Input(
                        ItemSeatExtraBinding.inflate(inflater, parent, false),
                        purchaseViewModel, fillAllWithFirst, missingInfo, seatAdapter
                    )
                }
            }

            // Zero rows when the reservation, the event or its extras are null.
            override fun getItemCount() = purchaseViewModel.reservation.value?.event?.extras?.size ?: 0

            // Every field gets the same seat; each holder finds its extra through its own
            // adapterPosition.
            override fun onBindViewHolder(holder: ExtraHolder, position: Int) = holder.bind(seat)
        }
    }

    /**
     * Field holders for one extra of one seat. They are nested, not inner, so they reach the
     * fragment only through the values passed to the constructor.
     */
    sealed class ExtraHolder(
        bindingRoot: View,
        protected val purchaseViewModel: PurchaseViewModel,
        protected val fillAllWithFirst: Boolean,
        protected val missingInfo: Pair<Int, String>?,
        protected val seatAdapter: RecyclerView.Adapter<*>
    ) : RecyclerView.ViewHolder(bindingRoot) {

        /**
         * Each implementation reads the extra at adapterPosition, shows the seat's stored answer
         * and installs listeners that write back into purchaseViewModel.extras.
         */
        abstract fun bind(seat: BMSeat)

        /**
         * Free-text field whose answer is saved on every text change.
         */
        class Input(
            private val binding: ItemSeatExtraBinding, purchaseViewModel: PurchaseViewModel,
            fillAllWithFirst: Boolean, missingInfo: Pair<Int, String>?, seatAdapter: RecyclerView.Adapter<*>
        ) : ExtraHolder(binding.root, purchaseViewModel, fillAllWithFirst, missingInfo, seatAdapter) {

            // Set in bind before the watcher is attached again, so the watcher writes to the seat
            // currently shown.
            lateinit var seat: BMSeat

            private val textWatcher = object : TextWatcher {
                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

                override fun onTextChanged(text: CharSequence?, p1: Int, p2: Int, p3: Int) {
                    // Null text is ignored. Newlines are removed and both ends trimmed before
                    // storing, so " A b\n" becomes "A b".
                    text ?: return
                    var value = text.toString().replace("\n", "").trim()

                    // The extra is looked up again on each change through adapterPosition; the !!
                    // throws when the event has no extras list.
                    val extra = purchaseViewModel.reservation.value?.event?.extras!![adapterPosition]
                    //handle Cervantino extras no option
                    val isInCervantino = purchaseViewModel.reservation.value?.event?.teamID ?: 0 == 370
                    // Only the exact placeholder text is swapped for these two keys; any other
                    // value is stored as typed.
                    if ((value == "Selecciona una opción") && isInCervantino) {
                        if(extra.key.lowercase().trim() == "people_with_disabilities") {
                            value = "No"
                        }else if(extra.key.lowercase() == "minor") {
                            value = "No"
                        }
                    }

                    // The seat's map must already exist from the observer's seeding; !! throws
                    // otherwise.
                    purchaseViewModel.extras[seat.id]!!.put(extra.key, value)
                    // With fill-all on, the same value goes into every other seat's map and all
                    // rows after the first are redrawn.
                    if (fillAllWithFirst) {
                        purchaseViewModel.extras.keys.filter { it != seat.id }.forEach { id ->
                            purchaseViewModel.extras[id]!!.put(extra.key, value)
                        }
                        seatAdapter.notifyItemRangeChanged(1, purchaseViewModel.reservation.value!!.seats.size - 1)
                    }
                }

                override fun afterTextChanged(p0: Editable?) {}
            }

            private var teamID = 0

            override fun bind(seat: BMSeat) {
                this.seat = seat
                teamID = purchaseViewModel.reservation.value?.event?.teamID ?: 0
                val extra = purchaseViewModel.reservation.value?.event?.extras!![adapterPosition]

                binding.tilExtra.hint = extra.name
                binding.tiExtra.apply {
                    hint = extra.name
                    // These filters replace any filters from the layout. Phone accepts only + and
                    // digits, email uses the email filter, and every other key uses the general
                    // input filter.
                    filters = when (extra.key) {
                        "phone" -> arrayOf(DigitsKeyListener.getInstance("+0123456789"))
                        "email" -> arrayOf(TextFilters.emailTextFilter)
                        else -> arrayOf(TextFilters.inputTextFilter)
                    }
                    // Only the name key gets word capitalisation; keys other than name and email
                    // are plain text.
                    inputType = when (extra.key) {
                        "name" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_CAP_WORDS
                        "email" -> InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        else -> InputType.TYPE_CLASS_TEXT
                    }
                    // While fill-all is on, only the first seat's field is editable; with fill-all
                    // off, every field is editable.
                    isEnabled = seat.id == purchaseViewModel.reservation.value!!.seats.first().id || !fillAllWithFirst
                    // The watcher is removed before setText so that loading the stored answer is
                    // neither written back nor copied to other seats. It is attached again
                    // afterwards for user edits.
                    removeTextChangedListener(textWatcher)
                    setText(purchaseViewModel.extras[seat.id]?.get(extra.key) ?: "")
                    addTextChangedListener(textWatcher)
                }
                // The error appears only on the field whose seat id and key both match the marker;
                // every other field has its error cleared on bind.
                val hasError = missingInfo != null && missingInfo.first == seat.id && missingInfo.second == extra.key
                binding.tilExtra.error = if (hasError) binding.root.context.getString(com.sollezo.tickets.R.string.required_field) else null
                // Focus moves to the flagged field and the keyboard is toggled with SHOW_FORCED so
                // the user can type at once.
                if (hasError) binding.tiExtra.apply {
                    requestFocus()
                    val imm = binding.root.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                }
            }
        }

        /**
         * Dropdown built from the extra's comma-separated options, led by a placeholder entry.
         */
        class MultiOptions(
            private val binding: ItemPurchaseExtrasMultioptionsBinding, purchaseViewModel: PurchaseViewModel,
            fillAllWithFirst: Boolean, missingInfo: Pair<Int, String>?, seatAdapter: RecyclerView.Adapter<*>
        ) : ExtraHolder(binding.root, purchaseViewModel, fillAllWithFirst, missingInfo, seatAdapter) {

            private var seat: BMSeat? = null

            override fun bind(seat: BMSeat) {
                this.seat = seat
                val extra = purchaseViewModel.reservation.value?.event?.extras!![adapterPosition]
                val purchaseExtrasItems = mutableListOf<PurchaseExtrasItem>()
                // split keeps surrounding spaces and empty pieces, so "S,M" gives placeholder, S,
                // M. Null options give only the placeholder.
                val items = extra.options?.split(",")?.toMutableList() ?: mutableListOf()
                // The placeholder sits at position 0, and validateExtras treats its text as
                // unanswered.
                items.add(0, "Selecciona una opción")
                items.forEach { purchaseExtrasItems.add(PurchaseExtrasItem(it)) }
                val adapter = PurchaseExtrasInputAdapter(binding.ttlMain.context, purchaseExtrasItems)
                binding.ttlMain.hint = extra.name
                binding.autoCompleteTextView.apply {
                    hint = extra.name
                    isEnabled = seat.id == purchaseViewModel.reservation.value!!.seats.first().id || !fillAllWithFirst
                    // Shows the stored answer, or empty text that is replaced by the placeholder
                    // further down.
                    setText(this@MultiOptions.seat?.let { purchaseViewModel.extras[it.id]?.get(extra.key) } ?: "")
                    setAdapter(adapter)
                    // Picking the placeholder stores the placeholder text itself, which validation
                    // then rejects.
                    onItemClickListener = AdapterView.OnItemClickListener { _, _, position, _ ->
                        adapter.updateFocus(position)
                        this@MultiOptions.seat?.let {
                            purchaseViewModel.extras[it.id]!!.put(extra.key, purchaseExtrasItems[position].name)
                            if (fillAllWithFirst) {
                                purchaseViewModel.extras.keys.filter { id -> id != it.id }.forEach { id ->
                                    purchaseViewModel.extras[id]!!.put(extra.key, purchaseExtrasItems[position].name)
                                }
                                seatAdapter.notifyItemRangeChanged(1, purchaseViewModel.reservation.value!!.seats.size - 1)
                            }
                        }
                    }
                }
                // The placeholder is only displayed, never stored. Passing false stops the
                // AutoCompleteTextView from filtering the list against it.
                if (binding.autoCompleteTextView.text.isNullOrEmpty())
                    binding.autoCompleteTextView.setText(items[0], false)
                // Uses the same marker match as the text field, but does not move focus.
                val hasError = missingInfo != null && missingInfo.first == seat.id && missingInfo.second == extra.key
                binding.ttlMain.error = if (hasError) binding.root.context.getString(com.sollezo.tickets.R.string.required_field) else null
            }
        }

        /**
         * Field that opens a date picker and stores the chosen date as text.
         */
        class CalendarSeat(
            private val binding: ItemSeatExtraCalendarBinding, purchaseViewModel: PurchaseViewModel,
            fillAllWithFirst: Boolean, missingInfo: Pair<Int, String>?, seatAdapter: RecyclerView.Adapter<*>
        ) : ExtraHolder(binding.root, purchaseViewModel, fillAllWithFirst, missingInfo, seatAdapter) {

            private var seat: BMSeat? = null

            override fun bind(seat: BMSeat) {
                this.seat = seat
                val extra = purchaseViewModel.reservation.value?.event?.extras!![adapterPosition]
                // The picker opens on today's date, and maxDate blocks any later day, so the
                // newest selectable date is today.
                val calendar = Calendar.getInstance()
                val dateSetListener = DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                    val dateString = "$dayOfMonth/${month + 1}/$year"
                    // Stores the date for the seat captured by this bind, shows it in the field
                    // and copies it to every other seat under fill-all.
                    purchaseViewModel.extras[seat.id]!!.put(extra.key, dateString)
                    binding.tiExtra.setText(dateString)
                    if (fillAllWithFirst) {
                        purchaseViewModel.extras.keys.filter { it != seat.id }.forEach { id ->
                            purchaseViewModel.extras[id]!!.put(extra.key, dateString)
                        }
                        seatAdapter.notifyItemRangeChanged(1, purchaseViewModel.reservation.value!!.seats.size - 1)
                    }
                }
                // A new picker and listener are built on each bind, so a click always opens a
                // picker tied to the current seat and extra.
                val datePickerDialog = DatePickerDialog(
                    binding.tiExtra.context, dateSetListener, calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH)
                ).apply { datePicker.maxDate = calendar.timeInMillis }
                binding.tilExtra.hint = extra.name
                binding.tiExtra.apply {
                    hint = extra.name
                    isEnabled = seat.id == purchaseViewModel.reservation.value!!.seats.first().id || !fillAllWithFirst
                    setText(this@CalendarSeat.seat?.let { purchaseViewModel.extras[it.id]?.get(extra.key) } ?: "")
                    setOnClickListener { datePickerDialog.show() }
                }
                val hasError = missingInfo != null && missingInfo.first == seat.id && missingInfo.second == extra.key
                binding.tilExtra.error = if (hasError) binding.root.context.getString(com.sollezo.tickets.R.string.required_field) else null
                if (hasError) binding.tiExtra.apply {
                    requestFocus()
                    val imm = binding.root.context.getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0)
                }
            }
        }
    }

    /**
     * Maps one purchase extra to the input type that the purchase adapter draws. The first
     * matching branch wins, so the team-specific rules for season_purchase_terms take precedence
     * over the generic Checker near the end. Example: team 30 with key season_purchase_terms gives
     * a Checker with isPuebla = true; any other team with key season_purchase_fan_id gives the
     * generic Checker titled with item.name.
     */
    private fun addItemToPurchaseExtras(item: BMPurchaseExtras) : PurchaseExtrasInputs {

        // A missing reservation gives event id 0.
        val eventID = purchaseViewModel.reservation.value?.eventID?: 0

        // event.teamID is used first, then team.id converted to Int, then 0. The value 0 matches
        // none of the team checks below.
        val teamID = purchaseViewModel.reservation.value?.event?.teamID ?: purchaseViewModel.reservation.value?.event?.team?.id?.toInt() ?: 0

        return when {
            // The alert applies only to season_purchase_alert under this team; for other teams
            // that key falls through to the text or options branches.
            isTomaterosTeam(teamID) && item.key == "season_purchase_alert" -> PurchaseExtrasInputs.AlertView(
                AlertItem(
                    key = item.key, message =
                    """
- Al abrir como local un mínimo de 2 y un máximo de 4 juegos.
- Al abrir como visitante un mínimo de 2 y un máximo de 3 juegos.
- En caso de no darse el máximo de juegos no habrá reembolso.
- El club no se responsabiliza por boletos no adquiridos en taquilla. Ayúdanos a combatir la reventa.""".trimIndent(),
                    value = true
                )
            )

            // Needs both the team and one of the listed events.
            isCervantinoTeam(teamID) && eventID in CERVANTINO_SPECIAL_EVENTS && item.key == "season_purchase_terms" ->
                PurchaseExtrasInputs.Checker(
                    CheckerItem(
                        key = item.key,
                        text = "Acepto los términos y condiciones",
                        false,
                        required = item.required
                    ),
                    false,
                    true
                )

            // Covers both the privacy and the terms keys; the empty else text cannot be reached,
            // because the branch condition admits only these two keys.
            isChivasTeam(teamID) && (item.key == "season_purchase_privacy_policy" || item.key == "season_purchase_terms") ->
                PurchaseExtrasInputs.Checker(
                    CheckerItem(
                        key = item.key,
                        text = when(item.key){
                            "season_purchase_privacy_policy" -> "Acepto la política de privacidad"
                            "season_purchase_terms" -> "Acepto los términos y condiciones"
                            else -> ""
                        },
                        false,
                        required = item.required
                    ),
                    true
                )

            isPueblaTeam(teamID) && item.key == "season_purchase_terms" ->
                PurchaseExtrasInputs.Checker(
                    CheckerItem(
                        key = item.key,
                        text = "Acepto los términos y condiciones",
                        false,
                        required = item.required
                    ),
                    isPuebla = true
                )

            isSanLuisTeam(teamID) && item.key == "season_purchase_terms" ->
                PurchaseExtrasInputs.Checker(
                    CheckerItem(
                        key = item.key,
                        text = "Acepto los términos y condiciones",
                        false,
                        required = item.required
                    ),
                    isSanLuis = true
                )
            isMLBTeam(teamID) && item.key == "season_purchase_terms" ->
                PurchaseExtrasInputs.Checker(
                    CheckerItem(
                        key = item.key,
                        text = "Acepto los términos y condiciones",
                        false,
                        required = item.required
                    ),
                    isMLB = true
                )

            // Generic checkbox for teams not matched above, using the server-given name as its
            // text.
            item.key == "season_purchase_fan_id" || item.key == "season_purchase_terms" ->
                PurchaseExtrasInputs.Checker(
                    CheckerItem(
                        key = item.key,
                        text = item.name,
                        false,
                        required = item.required
                    )
                )

            // An extra without options becomes free text; one with options becomes a
            // multiple-choice input.
            item.options.isNullOrEmpty() ->
                PurchaseExtrasInputs.InputText(
                    InputTextItem(
                        key = item.key,
                        title = item.name,
                        required = item.required
                    )
                )

            else -> PurchaseExtrasInputs.MultipleOptions(
                MultipleOptionsItem(
                    key = item.key,
                    title = item.name,
                    options = item.options,
                    required = item.required
                )
            )
        }
    }

    /**
     * Runs two passes, and the seat pass runs even when the purchase pass fails. Purchase-level
     * answers are checked first, then per-seat answers. The step changes to TransactionProviders
     * only when both pass.
     */
    private fun validateExtras() {
        val purchaseExtras = purchaseViewModel.reservation.value?.event?.purchaseExtras ?: emptyList()

        var extrasPurchase = true
        // required == 1 marks a mandatory extra; any other value is optional.
        val requiredPurchaseExtras = purchaseExtras.filter { it.required == 1 }
        loop@ for (requiredExtra in requiredPurchaseExtras) {
            // The whole answer map is scanned for the matching key, so a required key absent from
            // the map is never examined and passes.
            for ((k, v) in purchaseViewModel.purchaseExtras) {
                if (k != requiredExtra.key)
                    continue
                // An empty or placeholder answer fails. break@loop leaves the outer loop too, so
                // at most one warning is shown.
                if (v.isNullOrEmpty() || v == "Selecciona una opción") {
                    launchCheckerWarning("Completa los datos de la compra")
                    extrasPurchase = false
                    break@loop
                }
                // A required answer equal to no in any case also fails, for example "NO" or "No".
                if (v.lowercase() == "no") {
                    launchCheckerWarning("Completa los datos de la compra")
                    extrasPurchase = false
                    break@loop
                }
                if (k == "season_purchase_fan_id") {
                    if (v.isNullOrEmpty() || v.lowercase() == "no") {
                        launchCheckerWarning("Acepta el uso del fan ID como requerimiento indispensable")
                        extrasPurchase = false
                        break@loop
                    }
                }
            }
        }

        // Cleared before the seat pass so that a marker from an earlier attempt is dropped once
        // the data is complete.
        missingInfo = null
        val extras = purchaseViewModel.reservation.value?.event?.extras ?: emptyList()

        var extrasSeats = true
        val requiredSeatsExtras = extras.filter { it.required == 1 }
        // The outer loop walks required extras and the inner loop walks seats, so the marker
        // points at the first seat lacking the first required key in extras order. Example:
        // required keys name then email, where seat 9 lacks name and seat 7 lacks email, gives the
        // marker (9, name).
        loop@ for (requiredExtra in requiredSeatsExtras) {
            for ((seatId, seatExtras) in purchaseViewModel.extras) {
                // A key that is absent, empty or still the placeholder counts as missing.
                if (!seatExtras.containsKey(requiredExtra.key) || seatExtras[requiredExtra.key].isNullOrEmpty() || seatExtras[requiredExtra.key] == "Selecciona una opción") {
                    missingInfo = seatId to requiredExtra.key
                    // Asks every seat card to rebind so that the marker can be drawn.
                    seatAdapter.notifyDataSetChanged()
                    extrasSeats = false
                    break@loop
                }
            }
        }
        if (extrasPurchase && extrasSeats)
            purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders

    }

    /**
     * Reloads the layout on each call, so views and listeners start fresh. The dialog is not
     * cancelable, so only its button closes it.
     */
    private fun launchCheckerWarning(description: String) {
        warningDialog.setContentView(R.layout.dialog_remove_fanid)
        warningDialog.setCancelable(false)

        val title = warningDialog.findViewById<TextView>(R.id.tvWarningModalTextTitle)
        val descriptionView = warningDialog.findViewById<TextView>(R.id.tvWarningModalTextDescription)
        val cancelBtn = warningDialog.findViewById<MaterialButton>(R.id.btnWarningAccept)
        val cancelRemove = warningDialog.findViewById<MaterialButton>(R.id.btnWarningCancel)

        // The accept button is hidden, leaving the relabelled cancel button as the only way to
        // close.
        cancelBtn.visibility = View.GONE

        cancelRemove.text = "Cerrar"
        title.text = "Advertencia"
        descriptionView.text = description

        cancelRemove.setOnClickListener {
            warningDialog.cancel()
        }

        warningDialog.show()
    }

    /**
     * A null team never matches. DEVELOPMENT is read again on every call with the same parse rule
     * as isDevelopment.
     */
    private fun isChivasTeam(team: Int?): Boolean {
        if (team == null) return false
        // Team ID differs between development and production
        return if (java.lang.Boolean.parseBoolean(getKoin().getProperty("DEVELOPMENT"))) team == 80
        else team == 173
    }

    /**
     * Plain comparison of the team id; a null team never matches.
     */
    private fun isCervantinoTeam(team: Int?): Boolean {
        if (team == null) return false
        return team == 370
    }

    private fun isPueblaTeam(team: Int?): Boolean {
        if (team == null) return false
        return team == 30
    }

    private fun isMLBTeam(team: Int?): Boolean {
        if (team == null) return false
        return team == 39
    }

    private fun isSanLuisTeam(team: Int?): Boolean {
        if (team == null) return false
        return team == 106
    }

    /**
     * Like isChivasTeam, this re-reads DEVELOPMENT on every call to choose which id to compare.
     */
    private fun isTomaterosTeam(team: Int?): Boolean {
        if (team == null) return false
        // Team ID differs between development and production
        return if (java.lang.Boolean.parseBoolean(getKoin().getProperty("DEVELOPMENT"))) team == 6
        else team == 86
    }
}
