/*
 * Runs a single-screen ticket purchase as a sequence of steps held in
 * PurchaseViewModel.purchaseStep, swapping one fragment into the container for each step. A step
 * observer picks the fragment and pushes a PurchaseUIController. A separate observer applies that
 * controller to the toolbar title, info texts and bottom button. onBackPressed walks the steps in
 * reverse, and setReservation and deleteReservation move the flow forward or back based on the
 * reservation's currency, extraFeatures and extras. A reservation countdown runs on a Handler
 * while a reservation exists, and it finishes the activity with RESULT_CANCELED when it reaches
 * zero.
 */
package com.sollezo.tickets.ui.purchase

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Spannable
import android.text.SpannableString
import android.text.style.StrikethroughSpan
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.ui.auth.SollezoLoginActivity
import com.sollezo.core.ui.base.SollezoActivity
import com.sollezo.core.ui.document.DocumentFragment
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.ActivityPurchaseBinding
import com.sollezo.tickets.helpers.PaymentProcessors
import com.sollezo.tickets.models.PurchaseInput
import com.sollezo.tickets.models.PurchaseStep
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.ui.cards.BMCardsFragment
import com.sollezo.tickets.ui.cards.CardFragment
import com.sollezo.tickets.ui.complements.ComplementsFragment
import com.sollezo.tickets.ui.extras.SeatExtrasFragment
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import com.google.android.material.button.MaterialButton

import java.io.Serializable
import java.util.Locale

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PurchaseActivity : SollezoActivity() {

    companion object {
        /**
         * The caller receives the outcome under this request code: RESULT_OK once the summary step
         * is reached, or RESULT_CANCELED with the original intent when the reservation countdown
         * runs out.
         */
        const val REQUEST_CODE_PURCHASE = 45086
        private const val ARG_PURCHASE_INPUT = "PURCHASE_INPUT"

        /**
         * If callingActivity is null, nothing is started. The input is put into the extra as
         * Serializable, so PurchaseInput must be serializable at runtime or putExtra will fail
         * when the intent is parcelled.
         */
        fun start(callingActivity: FragmentActivity?, purchaseInput: PurchaseInput) {
            callingActivity?.apply {
                Intent(this, PurchaseActivity::class.java)
                    .putExtra(ARG_PURCHASE_INPUT, purchaseInput as Serializable)
                    .apply {
                        startActivityForResult(this, REQUEST_CODE_PURCHASE)
                    }
            }
        }
    }

    private lateinit var binding: ActivityPurchaseBinding

    /**
     * Read from the intent extra under ARG_PURCHASE_INPUT. It is passed to Koin as the constructor
     * parameter of PurchaseViewModel, so both depend on the extra being present when the view
     * model is first touched in onCreate.
     */
    private val purchaseInput by argument<PurchaseInput>(ARG_PURCHASE_INPUT)
    private val accountViewModel: AccountViewModel by viewModel()
    private val purchaseViewModel: PurchaseViewModel by viewModel { parametersOf(purchaseInput) }

    /**
     * lateinit and created in initUI. launchErrorModal must not run before onCreate has called
     * initUI.
     */
    private lateinit var errorDialog: Dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityPurchaseBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Must run before any observer can call launchErrorModal, because that method uses the
        // lateinit errorDialog.
        initUI()

        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // The omit button skips the promotions step by choosing an entry step from the venue type.
        // For type 3, the first section of the first zone is selected before the Section step, so
        // that step finds a non-null section. Type 2 goes to VenueList. Type 1, any other value or
        // a null venue goes to Venue.
        binding.btnOmit.setOnClickListener {
            purchaseViewModel.purchaseStep.value = when (purchaseViewModel.venue.value?.type) {
                3 -> {
                    purchaseViewModel.setSection(purchaseViewModel.venue.value?.zones?.get(0)?.sections?.get(0))
                    PurchaseStep.Section
                }
                2 -> {
                    PurchaseStep.VenueList
                }
                1 -> {
                    PurchaseStep.Venue
                }
                else -> PurchaseStep.Venue
            }
        }

        purchaseViewModel.venue.nonNullObserve(this) { venue ->
            binding.tvTitle.text = venue.event?.name
        }

        // A non-null reservation starts the countdown. A null reservation stops it and clears the
        // timer text.
        purchaseViewModel.reservation.observe(this) { reservation ->
            if (reservation != null) {
                val currentTimeSeconds = try { // Prefer the Kronos clock, falling back to the device clock.
                    // Both clocks give milliseconds, and the value is divided by 1000 so it is in
                    // the same unit as reservation.expiration, which is subtracted in seconds
                    // below.
                    purchaseViewModel.kronosClock.getCurrentTimeMs() / 1000
                } catch (exception: Exception) {
                    System.currentTimeMillis() / 1000
                }
                // A timer is started only when none is running, so later emissions of the same
                // reservation don't reset the remaining time. cancelTimer sets timerHandler back
                // to null, which lets a later reservation start a fresh countdown. Example: an
                // expiration 600 seconds after now gives mSecondsLeft 600, and the first tick
                // shows 9:59.
                if (timerHandler == null) {
                    mSecondsLeft = (reservation.expiration - currentTimeSeconds).toInt()

                    timerHandler = Handler()
                    timerHandler?.post(timerRunnable)
                }
            } else {
                cancelTimer()
            }
        }

        // Each non-null user emission reloads the saved cards. The UserCards step and the CardInfo
        // back navigation read accountViewModel.cards to decide whether the saved-cards list is
        // shown.
        accountViewModel.user.nonNullObserve(this) {
            accountViewModel.getUserCards {}
        }

        // Each controller field is applied only when it is non-null, so a controller that sets
        // only some fields leaves the rest of the screen as the previous controller left it. For
        // example, Confirmation sets no buttonText, so the button keeps the text set by an earlier
        // step.
        purchaseViewModel.uiController.nonNullObserve(this) {
            it.title?.apply { binding.tvTitle.text = this }
            it.infoText?.apply { binding.tvPurchaseInfo.text = this }
            // The original price is drawn struck through across its full length. This is the only
            // place that makes tvOriginalPrice visible. The Section and TransactionProviders steps
            // hide it again.
            it.originalPrice?.let { originalPrice ->
                binding.tvOriginalPrice.apply {
                    val spannableString = SpannableString(originalPrice)
                    spannableString.setSpan(
                        StrikethroughSpan(),
                        0,
                        originalPrice.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    text = spannableString
                    visibility = View.VISIBLE
                }
            }
            it.totalText?.apply { binding.tvPurchaseTotal.text = this }
            it.textVisible?.apply {
                binding.tvPurchaseInfo.visibility = if (this) View.VISIBLE else View.INVISIBLE
                binding.tvPurchaseTotal.visibility = if (this) View.VISIBLE else View.INVISIBLE
            }
            it.bottomBarVisible?.apply {
                binding.bottomBarLayout.visibility = if (this) View.VISIBLE else View.GONE
            }
            it.buttonText?.apply { binding.btnNext.text = this }
            it.buttonEnabled?.apply { binding.btnNext.isEnabled = this }
            // The click listener is replaced on every controller that carries an action, so the
            // button always runs the action of the latest step that set one.
            it.buttonAction?.apply { binding.btnNext.setOnClickListener { this() } }
        }

        // Each step swaps the container fragment and usually publishes a new controller. Because
        // publishing a step re-enters this observer, a step may forward to another step, as
        // UserCards does when no saved cards are used.
        purchaseViewModel.purchaseStep.nonNullObserve(this) { step ->
            when (step) {
                is PurchaseStep.Promotions -> {
                    Log.i("PurchaseActivity", "PurchaseStep.Promotions")

                    binding.ivMenuAction.visibility = View.INVISIBLE

                    setStepFragment(PromotionsFragment())

                    binding.btnOmit.visibility = View.VISIBLE

                    // The next button starts disabled here. Its action calls getVenue again rather
                    // than changing the step directly.
                    purchaseViewModel.uiController.value = PurchaseUIController(
                            textVisible = false,
                            buttonEnabled = false,
                            buttonAction = { getVenue() }
                        )
                }
                is PurchaseStep.Venue -> {
                    Log.i("PurchaseActivity", "PurchaseStep.Venue")

                    binding.btnOmit.visibility = View.GONE

                    binding.ivMenuAction.visibility = View.VISIBLE
                    binding.ivMenuAction.setImageResource(R.drawable.ic_list)
                    // In the Venue step the menu icon toggles to the zones list. The VenueZones
                    // step sets the icon and listener that toggle back.
                    binding.ivMenuAction.setOnClickListener {
                        purchaseViewModel.purchaseStep.value = PurchaseStep.VenueZones
                    }

                    setStepFragment(VenueFragment.newInstance())

                    purchaseViewModel.uiController.value = PurchaseUIController(
                            textVisible = false,
                            buttonEnabled = false,
                            buttonAction = {
                                purchaseViewModel.purchaseStep.value = PurchaseStep.Section
                            }
                        )
                }
                is PurchaseStep.VenueList -> {
                    Log.i("PurchaseActivity", "PurchaseStep.VenueList")

                    binding.btnOmit.visibility = View.GONE
                    binding.ivMenuAction.visibility = View.GONE

                    setStepFragment(BMVenueListFragment.newInstance())

                    // Without a public key, the login screen is opened instead of creating a
                    // reservation. The same check guards the Section step's button.
                    purchaseViewModel.uiController.value = PurchaseUIController(
                        textVisible = false,
                        buttonEnabled = false,
                        buttonAction = {
                            if (accountViewModel.publicKey != null) {
                                setReservation()
                            } else {
                                SollezoLoginActivity.start(this)
                            }
                        }
                    )
                }
                is PurchaseStep.VenueZones -> {
                    Log.i("PurchaseActivity", "PurchaseStep.Venuezones")

                    binding.ivMenuAction.setImageResource(R.drawable.ic_venue)
                    binding.ivMenuAction.setOnClickListener {
                        purchaseViewModel.purchaseStep.value = PurchaseStep.Venue
                    }

                    setStepFragment(VenueZonesFragment.newInstance())
                }
                is PurchaseStep.Section -> {
                    Log.i("PurchaseActivity", "PurchaseStep.Section")

                    binding.tvOriginalPrice.visibility = View.GONE
                    binding.ivMenuAction.visibility = View.INVISIBLE

                    // Nothing is shown when no section is selected. A section with numbered equal
                    // to 1 gets the seat-based fragment, and any other value gets the unnumbered
                    // one.
                    purchaseViewModel.section.value?.let { section ->
                        val sectionFragment = if (section.numbered == 1) {
                            SectionFragment.newInstance()
                        } else {
                            UnnumberedSectionFragment.newInstance()
                        }
                        setStepFragment(sectionFragment)
                    }

                    purchaseViewModel.uiController.value = PurchaseUIController(
                            textVisible = false,
                            buttonAction = {
                                if (accountViewModel.publicKey != null) {
                                    setReservation()
                                } else {
                                    SollezoLoginActivity.start(this)
                                }
                            }
                        )
                }
                is PurchaseStep.Fiscal -> {
                    Log.i("PurchaseActivity", "PurchaseStep.Fiscal")

                    // The Fiscal, Complements and Extras steps each call
                    // bmDialogViewModel.onSuccess() before showing their fragment. These steps set
                    // no controller of their own.
                    bmDialogViewModel.onSuccess()

                    setStepFragment(FragmentTax.newInstance())
                }
                is PurchaseStep.Complements -> {
                    Log.i("PurchaseActivity", "PurchaseStep.Complements")

                    bmDialogViewModel.onSuccess()

                    setStepFragment(ComplementsFragment.newInstance())
                }
                is PurchaseStep.Extras -> {
                    Log.i("PurchaseActivity", "PurchaseStep.Extras")

                    bmDialogViewModel.onSuccess()

                    setStepFragment(SeatExtrasFragment.newInstance())
                }
                is PurchaseStep.TransactionProviders -> {
                    Log.i("PurchaseActivity", "PurchaseStep.TransactionProviders")

                    setStepFragment(TransactionProvidersFragment.newInstance())

                    // reset UI
                    purchaseViewModel.uiController.value = PurchaseUIController(
                        buttonEnabled = false, buttonText = getString(R.string.next)
                    )
                    binding.tvOriginalPrice.visibility = View.GONE
                }
                is PurchaseStep.UserCards -> {
                    Log.i("PurchaseActivity", "PurchaseStep.UserCards")

                    // Only the VISA_CYBERSOURCE provider uses the saved-cards list, and only when
                    // at least one card is loaded. Otherwise the flow jumps straight to
                    // CardInfo(true), the card-entry form in adding mode.
                    val isCredit =
                        purchaseViewModel.selectedProvider.value?.identifier == PaymentProcessors.VISA_CYBERSOURCE.identifier

                    if (isCredit && !accountViewModel.cards.value.isNullOrEmpty()) {
                        setStepFragment(BMCardsFragment())
                        purchaseViewModel.uiController.value = PurchaseUIController(
                            buttonEnabled = false
                        )
                    } else {
                        purchaseViewModel.purchaseStep.value = PurchaseStep.CardInfo(true)
                    }
                }
                is PurchaseStep.CardInfo -> {
                    Log.i("PurchaseActivity", "PurchaseStep.CardInfo")

                    setStepFragment(
                        CardFragment.newInstance(step.addingCard)
                    )

                    purchaseViewModel.uiController.value = PurchaseUIController(
                        buttonEnabled = false
                    )
                }
                is PurchaseStep.Confirmation -> {
                    Log.i("PurchaseActivity", "PurchaseStep.Confirmation")

                    setStepFragment(ConfirmationFragment.newInstance())

                    purchaseViewModel.uiController.value = PurchaseUIController(
                        title = "Estatus de compra",
                        bottomBarVisible = true,
                        buttonEnabled = true
                    )
                }
                is PurchaseStep.WebPayment -> {
                    Log.i("PurchaseActivity", "PurchaseStep.WebPayment")

                    // Null htmlForm, iframe and brickScript are passed as empty strings, so the
                    // fragment always receives non-null values.
                    setStepFragment(
                        WebPaymentValidationFragment.newInstance(
                            step.url,
                            step.operationID,
                            step.paymentID,
                            step.htmlForm ?: "",
                            step.iframe ?: "",
                            step.brickScript ?: ""
                        )
                    )

                    purchaseViewModel.uiController.value = PurchaseUIController(
                        bottomBarVisible = false
                    )
                }
                is PurchaseStep.OxxoDetails -> {
                    Log.i("PurchaseActivity", "PurchaseStep.OxxoDetails")

                    // Each payment-detail step and the summary step stop the countdown first, so
                    // the reservation timer cannot finish the activity while the user reads the
                    // result.
                    cancelTimer()

                    setStepFragment(OxxoPayConfirmationFragment.newInstance(step.response))
                }
                is PurchaseStep.OpenpayCash -> {
                    Log.i("PurchaseActivity", "PurchaseStep.OpenpayCash")

                    cancelTimer()

                    setStepFragment(
                        OpenPayCashConfirmationFragment.newInstance(step.response)
                    )
                }
                is PurchaseStep.ConektaSpeiDetails -> {
                    Log.i("PurchaseActivity", "PurchaseStep.ConektaSpeiDetails")

                    cancelTimer()

                    setStepFragment(
                        ConektaSpeiConfirmationFragment.newInstance(step.response)
                    )
                }
                is PurchaseStep.KreditoDetails -> {
                    Log.i("PurchaseActivity", "PurchaseStep.KreditoDetails")

                    cancelTimer()

                    setStepFragment(KreditoConfirmationFragment.newInstance())

                    purchaseViewModel.uiController.value = PurchaseUIController(
                        bottomBarVisible = true
                    )
                }
                is PurchaseStep.OpenpaySpeiDetails -> {
                    Log.i("PurchaseActivity", "PurchaseStep.OpenpaySpeiDetails")

                    cancelTimer()

                    // The document fragment is shown only when the response has a URL. Otherwise
                    // the previous fragment stays in the container.
                    step.response.url?.apply {
                        setStepFragment(
                            DocumentFragment.newInstance(this, true, showDownloadButton = true)
                        )
                    }

                    purchaseViewModel.uiController.value = PurchaseUIController(
                        textVisible = false,
                        buttonEnabled = true,
                        buttonText = getString(R.string.bm_purchase_close),
                        buttonAction = {
                            onBackPressed()
                        }
                    )
                }
                is PurchaseStep.PurchaseSummary -> {
                    Log.i("PurchaseActivity", "PurchaseStep.PurchaseSummary")

                    cancelTimer()

                    // RESULT_OK is set here, before the summary is shown. If the user then leaves
                    // with back, this result is the one the caller receives.
                    setResult(Activity.RESULT_OK)
                    setStepFragment(PurchaseSummaryFragment.newInstance())

                    purchaseViewModel.uiController.value = PurchaseUIController(
                        bottomBarVisible = false
                    )
                }
            }
        }

        // The venue is requested once per onCreate, after all observers are attached, so the
        // venue, step and controller emissions it triggers are received.
        getVenue()
    }

    private fun initUI() {
        errorDialog = Dialog(this, com.sollezo.core.R.style.TransparentDialogTheme)
    }

    private fun getVenue() {
        // Returning early avoids showing a loading dialog on an activity that is closing.
        if (isFinishing) return

        val loadingScreen = LoadingScreen.getInstance(getString(R.string.getting_venue))
        loadingScreen.show(supportFragmentManager, "")
        // When the result arrives, the loading dialog is dismissed only if the activity is still
        // open and the dialog is still attached. dismissAllowingStateLoss and the empty catch keep
        // a late callback, for example one after onSaveInstanceState, from throwing. An error is
        // forwarded to bmDialogViewModel.onError.
        purchaseViewModel.getVenue { result ->
            if (!isFinishing && loadingScreen.isAdded) {
                try {
                    loadingScreen.dismissAllowingStateLoss()
                } catch (exception: Exception) {
                    // No-op
                }
            }

            result.error?.apply {
                bmDialogViewModel.onError(this)
            }
        }
    }

    /**
     * Because setStepFragment adds no back stack entries, the system back action is handled by
     * step. Each branch clears the choices made in the step being left and moves to the previous
     * step, or leaves the activity when there is no earlier step.
     */
    override fun onBackPressed() {
        when (purchaseViewModel.purchaseStep.value) {
            is PurchaseStep.VenueList, PurchaseStep.Venue -> {
                // From VenueList or Venue, the flow returns to Promotions only when the venue has
                // promotions, clearing the chosen promotion first. Otherwise the activity closes.
                if (purchaseViewModel.venue.value?.promos.isNullOrEmpty()) {
                    super.onBackPressed()
                } else {
                    purchaseViewModel.clearPromotion()

                    purchaseViewModel.purchaseStep.value = PurchaseStep.Promotions
                }
            }
            PurchaseStep.Section -> {
                purchaseViewModel.clearSeats()
                purchaseViewModel.clearSectionWithSeats()

                // For venue type 3 the Section step was entered directly from the omit button or
                // from promotions, so back leaves the activity or returns to Promotions. For every
                // other type it returns to the Venue map.
                if (purchaseViewModel.venueType == 3) {
                    if (purchaseViewModel.venue.value?.promos.isNullOrEmpty()) {
                        super.onBackPressed()
                    } else {
                        purchaseViewModel.clearPromotion()
                        purchaseViewModel.purchaseStep.value = PurchaseStep.Promotions
                    }
                } else {
                    purchaseViewModel.purchaseStep.value = PurchaseStep.Venue
                }
            }
            is PurchaseStep.Complements -> {
                // For COP events, going back from complements returns to the Fiscal step and keeps
                // the reservation. For other currencies, the complements and extras are cleared
                // and the reservation is deleted, which returns to seat selection.
                if (purchaseViewModel.reservation.value?.event?.currency == "COP") {
                    purchaseViewModel.purchaseStep.value = PurchaseStep.Fiscal
                } else {
                    purchaseViewModel.clearComplements()
                    purchaseViewModel.clearExtras()
                    deleteReservation()
                }
            }
            is PurchaseStep.Extras -> {
                // If the event has extraFeatures, the previous step was Complements. If not, back
                // behaves like back from Complements without the complements clearing.
                if (purchaseViewModel.reservation.value?.event?.extraFeatures.isNullOrEmpty()) {
                    if (purchaseViewModel.reservation.value?.event?.currency == "COP") {
                        purchaseViewModel.purchaseStep.value = PurchaseStep.Fiscal
                    } else {
                        purchaseViewModel.clearExtras()
                        deleteReservation()
                    }
                } else {
                    purchaseViewModel.purchaseStep.value = PurchaseStep.Complements
                }
            }
            is PurchaseStep.TransactionProviders -> {
                // Back from the providers step goes to the step that setReservation would have
                // passed through last. Example: a non-COP event with empty extras and empty
                // extraFeatures went straight to providers, so back deletes the reservation. With
                // non-empty extras, a non-COP event returns to Extras.
                if (purchaseViewModel.reservation.value?.event?.extras.isNullOrEmpty()) {
                    if (purchaseViewModel.reservation.value?.event?.extraFeatures.isNullOrEmpty()) {
                        if (purchaseViewModel.reservation.value?.event?.currency == "COP") {
                            purchaseViewModel.purchaseStep.value = PurchaseStep.Fiscal
                        } else {
                            deleteReservation()
                        }
                    } else {
                        purchaseViewModel.purchaseStep.value =
                            PurchaseStep.Complements
                    }
                } else {
                    if (purchaseViewModel.reservation.value?.event?.currency == "COP") {
                        purchaseViewModel.purchaseStep.value = PurchaseStep.Fiscal
                    } else {
                        purchaseViewModel.purchaseStep.value =
                            PurchaseStep.Extras
                    }
                }
            }
            is PurchaseStep.UserCards -> {
                purchaseViewModel.setSelectedCard(null)

                purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders
            }
            is PurchaseStep.CardInfo -> {
                purchaseViewModel.setSelectedCard(null)

                // When leaving card entry, the saved-cards list is shown again only for the
                // VISA_CYBERSOURCE provider with at least one saved card, which matches how
                // UserCards decided to forward to CardInfo.
                purchaseViewModel.purchaseStep.value = if (purchaseViewModel.selectedProvider.value?.identifier == PaymentProcessors.VISA_CYBERSOURCE.identifier) {
                    if (accountViewModel.cards.value.isNullOrEmpty()) {
                        PurchaseStep.TransactionProviders
                    } else {
                        PurchaseStep.UserCards
                    }
                } else {
                    PurchaseStep.TransactionProviders
                }
            }
            is PurchaseStep.Confirmation -> {
                // The CVV, balance choice, card and token are reset, so returning to the provider
                // list starts payment selection from scratch.
                purchaseViewModel.setCvv(null)
                purchaseViewModel.useBalance = null
                purchaseViewModel.setSelectedCard(null)
                purchaseViewModel.setToken(null)

                purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders

                // restore UI
                purchaseViewModel.uiController.value = PurchaseUIController(
                    title = purchaseViewModel.reservation.value?.event?.name
                )
            }
            is PurchaseStep.WebPayment -> {
                purchaseViewModel.purchaseStep.value = PurchaseStep.Confirmation
            }
            else -> {
                super.onBackPressed()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A RESULT_OK for request code 1001 retries the reservation. Results for any other request
        // code are ignored here.
        when (requestCode) {
            1001 -> {
                if (resultCode == RESULT_OK) {
                    setReservation()
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // The countdown stops whenever the activity pauses. It restarts only if the reservation
        // LiveData delivers a non-null value again while timerHandler is null.
        cancelTimer()
    }

    /**
     * replace drops the previous step's fragment and adds nothing to the back stack. commit, not
     * commitAllowingStateLoss, is used, so calling this after state is saved would throw.
     */
    private fun setStepFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().apply {
            replace(R.id.purchaseContainer, fragment)
        }.commit()
    }

    private fun setReservation() {
        val loadingScreen = LoadingScreen.getInstance(getString(R.string.creating_reservation))
        loadingScreen.show(supportFragmentManager, "")
        // Both an error and a response are checked, so a result with both shows the error modal
        // and also advances the step. A result with neither leaves the step unchanged.
        purchaseViewModel.setReservation {
            loadingScreen.dismiss()

            it.error?.apply { launchErrorModal(this) }
            it.response?.apply {
                val extraFeatures = event.extraFeatures
                val extras = event.extras

                // For COP events, the tax data and tax id are cleared before the Fiscal step, so
                // earlier fiscal input is not reused. Otherwise Complements comes first when
                // extraFeatures exist, then Extras when extras exist, and TransactionProviders
                // when neither exists.
                purchaseViewModel.purchaseStep.value = if (event.currency == "COP") {
                    purchaseViewModel.taxData = listOf()
                    purchaseViewModel.idTax = null
                    PurchaseStep.Fiscal
                } else {
                    if (!extraFeatures.isNullOrEmpty()) {
                        PurchaseStep.Complements
                    } else {
                        if (extras.isNullOrEmpty()) {
                            PurchaseStep.TransactionProviders
                        } else {
                            PurchaseStep.Extras
                        }
                    }
                }
            }
        }
    }

    private fun deleteReservation() {
        val loadingScreen =
            LoadingScreen.getInstance(getString(R.string.deleting_reservation))
        loadingScreen.show(supportFragmentManager, "")
        // Once the delete callback runs, the provider choice, provider list and per-section
        // quantities are cleared whatever the outcome, because the result is not inspected. Venue
        // type 1 returns to Section, and every other type returns to VenueList.
        purchaseViewModel.deleteReservation {
            loadingScreen.dismiss()

            purchaseViewModel.clearSelectedProvider()
            purchaseViewModel.clearTransactionProviders()
            purchaseViewModel.sectionQuantityMap.clear()

            purchaseViewModel.purchaseStep.value = if (purchaseViewModel.venueType == 1) {
                PurchaseStep.Section
            } else {
                PurchaseStep.VenueList
            }
        }
    }

    /**
     * Remaining reservation seconds. It is written when a timer starts and decremented by
     * timerRunnable on the main thread only.
     */
    private var mSecondsLeft = 0

    private val timerRunnable: Runnable = object : Runnable {
        override fun run() {
            // The value is decremented before it is displayed, so the first tick, posted
            // immediately, already shows one second less. Example: 125 becomes 124, shown as 2:04.
            // When it drops to 0 or below, the timer stops and the activity finishes as cancelled,
            // returning the starting intent as result data.
            mSecondsLeft--

            if (mSecondsLeft > 0) {
                val seconds = mSecondsLeft % 60
                val minutes = mSecondsLeft / 60
                val time = String.format(Locale.getDefault(), "%d:%02d", minutes, seconds)
                binding.tvTimer.text = time
                timerHandler?.postDelayed(this, 1000)
            } else {
                cancelTimer()

                setResult(Activity.RESULT_CANCELED, intent)
                finish()
            }
        }
    }

    /**
     * Non-null only while a countdown is scheduled. The reservation observer uses this as its flag
     * for whether a timer is already running.
     */
    private var timerHandler: Handler? = null

    private fun cancelTimer() {
        // The block runs only when a timer exists. It removes pending ticks so that no tick can
        // fire after the handler reference is dropped.
        timerHandler?.apply {
            removeCallbacks(timerRunnable)
            timerHandler = null
            binding.tvTimer.text = ""
        }
    }

    private fun launchErrorModal(error: String) {
        // The layout is set again on every call, which refreshes the dialog's views each time.
        // Because the dialog is not cancelable, back presses and outside touches don't dismiss it,
        // and only the accept button closes it.
        errorDialog.setContentView(com.sollezo.core.R.layout.dialog_error)
        errorDialog.setCancelable(false)
        val errorModalText = errorDialog.findViewById<TextView>(
            com.sollezo.core.R.id.tvErrorModalTextTitle
        )
        val errorModalDescription = errorDialog.findViewById<TextView>(
            com.sollezo.core.R.id.tvErrorModalTextDescription
        )
        val btnErrorModal = errorDialog.findViewById<MaterialButton>(
            com.sollezo.core.R.id.btnErrorAccept
        )
        errorModalText.text = getText(com.sollezo.core.R.string.fanid_modal_error_header)
        errorModalDescription.text = error
        btnErrorModal.text = getText(com.sollezo.core.R.string.modal_success_button)
        btnErrorModal.setOnClickListener { errorDialog.cancel() }

        errorDialog.show()
    }
}
