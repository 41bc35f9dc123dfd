/*
 * Drives the last screen of a ticket purchase. It shows the event, venue and section, and a price
 * breakdown built from the reservation, and the pay button is enabled only for a valid email. The
 * button first makes sure the account has a name and the typed email, saving either through
 * loading dialogs, and then calls purchase(). purchase() either builds a Mercado Pago Brick script
 * locally or asks PurchaseViewModel to purchase. The response goes through purchaseStep() to the
 * next PurchaseStep, with Openpay status polling on provider code 7001 and a fresh Openpay token
 * on 3005. Screen changes happen by writing purchaseViewModel.purchaseStep, and many error alerts
 * clear the card info and send the user back to provider selection.
 */
package com.sollezo.tickets.ui.purchase

import android.app.Dialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.sollezo.core.extensions.addOnTextChanged
import com.sollezo.core.extensions.formatISODate
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.ui.dialogs.DialogButton
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.core.ui.dialogs.InputManager
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.FragmentConfirmationBinding
import com.sollezo.tickets.extensions.createToken
import com.sollezo.tickets.helpers.MercadopagoBrick
import com.sollezo.tickets.helpers.PaymentProcessors
import com.sollezo.tickets.models.BMCardInfo
import com.sollezo.tickets.models.BMOpenpayStatus
import com.sollezo.tickets.models.PurchaseResponse
import com.sollezo.tickets.models.PurchaseStep
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.models.TransactionProvider
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import com.google.android.material.button.MaterialButton
import com.google.gson.Gson
import kotlinx.coroutines.launch
import mx.openpay.android.Openpay
import mx.openpay.android.exceptions.OpenpayServiceException
import mx.openpay.android.exceptions.ServiceUnavailableException
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * All purchase state lives in the shared view models, so this fragment only reads it, writes
 * purchaseStep and uiController, and shows dialogs.
 */
class ConfirmationFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding getter throws if a callback
     * touches it outside that window.
     */
    private var _binding: FragmentConfirmationBinding? = null
    private val binding get() = _binding!!

    /**
     * sharedViewModel scopes these to the host activity, so the selected provider, reservation and
     * purchaseStep are the same instances the other purchase screens use.
     */
    internal val dialogViewModel by sharedViewModel<SollezoDialogViewModel>()
    internal val purchaseViewModel by sharedViewModel<PurchaseViewModel>()
    private val accountViewModel by sharedViewModel<AccountViewModel>()

    /**
     * Lazy, so the adapter is built when onViewCreated first attaches it, using the shared
     * purchaseViewModel.
     */
    private val purchaseDetailAdapter by lazy {
        PurchaseDetailAdapter(
            purchaseViewModel
        )
    }
    /**
     * Remaining Openpay status polls. It is reset to 5 each time a 7001 response starts polling
     * and drops by one for each poll that gets an answer.
     */
    internal var intentCount = 5
    /**
     * Created in initUI and reused by every launchErrorModal call; onDestroyView reads it, so
     * initUI must run in onViewCreated.
     */
    private lateinit var errorDialog: Dialog

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs first so errorDialog exists before any observer or purchase callback can reach
        // launchErrorModal.
        initUI()
        binding.rvPurchaseDetails.adapter = purchaseDetailAdapter

        binding.btnAddPromoCode.setOnClickListener {
            showPromoCodeDialog()
        }

        binding.etEmail.addOnTextChanged {
            purchaseViewModel.uiController.value = PurchaseUIController(
                buttonEnabled = if (it.isNotEmpty() && Patterns.EMAIL_ADDRESS.matcher(it).matches()) true else false
            )
        }

        // Prefills the email field from the account, so validateEmail later finds no difference
        // unless the user edits it.
        accountViewModel.user.nonNullObserve(viewLifecycleOwner) { user ->
            binding.etEmail.setText(user.email)
        }

        // These observers use the fragment itself as lifecycle owner, unlike the user observer
        // above, which uses viewLifecycleOwner.
        purchaseViewModel.venue.nonNullObserve(this) { venue ->
            binding.tvEvent.text = venue.event?.name ?: ""
            binding.tvVenue.text = venue.name ?: ""
            // The pattern puts a wide gap between date and time and appends the literal hrs, as in
            // "05 Mar 2025     20:30 hrs".
            binding.tvDateTime.text =
                venue.event?.date?.formatISODate("dd MMM yyyy     HH:mm 'hrs'", true) ?: ""
        }

        purchaseViewModel.section.nonNullObserve(this) { section ->
            binding.tvZone.text = purchaseViewModel.getSectionZone(section)?.name ?: ""
            binding.tvSection.text = getString(R.string.section_holder, section.name)
        }

        // Button label by provider: the eight listed providers get "Reservar", the Brick gets
        // "Continuar" and any other gets "Comprar". The action requires a non-empty account name:
        // if the name is missing it asks for it, saves it, and only then validates the email.
        purchaseViewModel.selectedProvider.nonNullObserve(this) { provider ->
            purchaseViewModel.uiController.value = PurchaseUIController(
                buttonText = if (provider.identifier == PaymentProcessors.OPENPAY_SPEI.identifier ||
                    provider.identifier == PaymentProcessors.CONEKTA_OXXO_PAY.identifier ||
                    provider.identifier == PaymentProcessors.KREDITO_API.identifier ||
                    provider.identifier == PaymentProcessors.MERCADOPAGO.identifier ||
                    provider.identifier == PaymentProcessors.OPENPAY_PSE.identifier ||
                    provider.identifier == PaymentProcessors.OPENPAY_CASH.identifier ||
                    provider.identifier == PaymentProcessors.KUESKI_PAY.identifier ||
                    provider.identifier == PaymentProcessors.BITPAY.identifier
                ) {
                    "Reservar"
                } else if (provider.identifier == PaymentProcessors.MERCADOPAGO_BRICK.identifier) {
                    "Continuar"
                } else {
                    "Comprar"
                },
                buttonAction = {
                    val user = accountViewModel.user.value
                    if (user?.name.isNullOrEmpty()) {
                        val message = getString(R.string.name_required_message)
                        // The email passed on is the one read before the name update, so
                        // validateEmail compares the field against the account email from the
                        // moment of the click.
                        showUpdateUserDialog(message) { name ->
                            updateUser(name = name, onSuccess = {
                                dialogViewModel.onSuccess()
                                // Once the name is saved, check whether the email must be updated too.
                                validateEmail(user?.email)
                            })
                        }
                    } else {
                        validateEmail(user?.email)
                    }
                }
            )

            // Drops the previous reservation observer so that only one remains after each provider
            // change, and it uses the current provider's subtotal and fee. Without this, older
            // observers would also rewrite the list with stale provider values.
            purchaseViewModel.reservation.removeObservers(this)

            purchaseViewModel.reservation.nonNullObserve(this) { purchase ->
                purchase.promo?.let { promo ->
                    binding.tvPromoCode.text = promo.code
                }

                // The reservation subtotal is used when present, otherwise the provider's. The
                // commission always comes from the provider. Credits appear only when useBalance
                // is true, negated as a deduction (a balance of 150 shows as -150), and a null
                // complementsTotal counts as 0.
                purchaseDetailAdapter.setItems(
                    purchase.seats,
                    subtotal = purchase.subtotal ?: provider.subtotal,
                    commission = provider.fee,
                    credits = if (purchaseViewModel.useBalance == true) {
                        (purchase.balance * -1)
                    } else null,
                    complementsTotal = (purchaseViewModel.complementsTotal ?: 0).toFloat()
                )

                // useBalance is nullable, so a null value hides the balance note the same way
                // false does.
                binding.tvBalanceInfo.isVisible = purchaseViewModel.useBalance == true
            }
        }
    }

    private fun initUI() {
        // Uses the activity context, so the dialog can be shown over the activity from any later
        // callback.
        errorDialog = Dialog(requireActivity(), com.sollezo.core.R.style.TransparentDialogTheme)
    }

    /**
     * Empty submissions are ignored. A non-empty code asks the view model for a reservation with
     * that promo code behind a loading screen.
     */
    private fun showPromoCodeDialog() {

        dialogViewModel.showAlert(
            context = requireActivity(),
            settings = DialogSettings(
                type = DialogType.INPUT,
                title = getString(R.string.enter_promo_code),
                inputManager = InputManager(
                    hint = getString(R.string.promo_code),
                    onSubmit = {
                        if (it.isNotEmpty()) {
                            val dialog = LoadingScreen.getInstance(getString(R.string.validating_promo_code))
                            dialog.show(parentFragmentManager, "")

                            // The loading screen is dismissed first in every outcome. A non-null
                            // response reports success and a non-null error goes to onError, so
                            // both run if both are set.
                            purchaseViewModel.getReservation(it) {
                                dialog.dismiss()
                                if (it.response != null) {
                                    dialogViewModel.onSuccess()
                                }

                                it.error?.let { message ->
                                    dialogViewModel.onError(message)
                                }
                            }
                        }
                    }
                )
            )
        )
    }

    /**
     * The message is the dialog's second positional setting, and whatever is typed goes straight
     * to onSubmit with no empty check here.
     */
    private fun showUpdateUserDialog(message: String, onSubmit: (String) -> Unit) {
        dialogViewModel.showAlert(
            context = requireActivity(),
            settings = DialogSettings(
                DialogType.INPUT,
                message,
                inputManager = InputManager(onSubmit = onSubmit)
            )
        )
    }

    /**
     * If the field text differs from the account email, including when the account email is null,
     * it saves the new email and purchases only after that succeeds. If they are equal it
     * purchases at once, and a failed update shows an alert and never purchases.
     */
    private fun validateEmail(userEmail: String?) {
        val email = binding.etEmail.text.toString()
        if (email != userEmail) {
            updateUser(email = email, onSuccess = {
                purchase()
            })
        } else {
            purchase()
        }
    }

    /**
     * Null name or email are handed to the view model as they are. Both callbacks dismiss the
     * loading screen before anything else runs.
     */
    private fun updateUser(name: String? = null, email: String? = null, onSuccess: (() -> Unit)? = null) {
        val dialog = LoadingScreen.getInstance(getString(R.string.updateuser))
        dialog.show(parentFragmentManager, "")
        accountViewModel.updateUser(name, email, onSuccess = {
            dialog.dismiss()
            onSuccess?.invoke()
        },
            onError = { message ->
                dialog.dismiss()
                if (message == "HTTP 500 ") {
                    // Only an error message exactly equal to "HTTP 500 " (with the trailing space)
                    // shows the "email already used by another user" alert. Any other error shows
                    // its own message.
                    dialogViewModel.showAlert(
                        context = requireActivity(),
                        settings = DialogSettings(
                            DialogType.ALERT,
                            "Esta dirección de correo electrónico ya esta siendo usada por otro usuario",
                            title = getString(com.sollezo.core.R.string.fanid_modal_error_header),
                            positiveButton = DialogButton(
                                onClick = {}
                            )
                        )
                    )
                } else {
                    // Any other error text is shown verbatim under the same header, and closing it
                    // does nothing further.
                    dialogViewModel.showAlert(
                        context = requireActivity(),
                        settings = DialogSettings(
                            DialogType.ALERT,
                            message,
                            title = getString(com.sollezo.core.R.string.fanid_modal_error_header),
                            positiveButton = DialogButton(
                                onClick = {}
                            )
                        )
                    )
                }
            }
        )
    }

    /**
     * The loading text depends on the provider: OPENPAY_SPEI, CONEKTA_OXXO_PAY and the Brick get
     * reserving_seats, KREDITO_API gets connecting_kredito, and any other provider gets
     * purchasing.
     */
    internal fun purchase() {
        val dialog = LoadingScreen.getInstance(
            if (purchaseViewModel.selectedProvider.value?.identifier == PaymentProcessors.OPENPAY_SPEI.identifier ||
                purchaseViewModel.selectedProvider.value?.identifier == PaymentProcessors.CONEKTA_OXXO_PAY.identifier ||
                purchaseViewModel.selectedProvider.value?.identifier == PaymentProcessors.MERCADOPAGO_BRICK.identifier
            ) {
                getString(R.string.reserving_seats)
            } else if (purchaseViewModel.selectedProvider.value?.identifier == PaymentProcessors.KREDITO_API.identifier) {
                getString(R.string.connecting_kredito)
            } else {
                getString(R.string.purchasing)
            }
        )
        dialog.show(parentFragmentManager, "")

        // The Brick path makes no server call here. The loading screen closes at once and the web
        // step gets the generated script as its sixth argument, with the first five null.
        if (purchaseViewModel.selectedProvider.value?.identifier == PaymentProcessors.MERCADOPAGO_BRICK.identifier) {
            dialog.dismiss()
            purchaseViewModel.purchaseStep.value =
                PurchaseStep.WebPayment(null, null, null, null, null, generateBrickScript())
        } else {
            val context = this.requireContext()

            // The callback value is destructured into response and error, and each is handled on
            // its own, so a value carrying both runs both branches.
            purchaseViewModel.purchase(
                context, onHandle = { (response, error) ->

                    response?.let {
                        // Stored as a string so the status polling and the token retry can read it
                        // back through purchaseViewModel.idOperation.
                        response.operationID?.let {
                            purchaseViewModel.setIdOperation(it.toString())
                        }

                        val fromOpenpay = response.providerErrorCode

                        // Provider code 7001 starts polling the Openpay status. The first poll
                        // runs after 2000 ms, and each answered poll lowers intentCount and
                        // reposts itself 2000 ms later. After five answers without a result
                        // intentCount reaches 0, and the next run shows the timeout alert.
                        if (fromOpenpay != null && fromOpenpay == 7001) {
                            val secondsDelayed = 2
                            intentCount = 5
                            val mainHandler = Handler(Looper.getMainLooper())
                            // True only when the provider list contains one with identifier
                            // "openpay-3ds". It decides whether a 3005 status retries with a new
                            // token or ends in an alert.
                            val activeApi =
                                purchaseViewModel.providers.value?.any { provider ->
                                    provider.identifier == "openpay-3ds"
                                } == true

                            // Polls the Openpay operation status until it resolves or the attempts run out.
                            mainHandler.postDelayed(
                                object : Runnable {
                                    override fun run() {
                                        if (intentCount > 0) {
                                            getOpenpay(purchaseViewModel.idOperation) { status ->
                                                intentCount -= 1
                                                // The next run is queued before the status is
                                                // checked, so every branch that settles the
                                                // operation must call removeCallbacks. A null status
                                                // or any unlisted error code leaves polling running.
                                                mainHandler.postDelayed(this, (secondsDelayed * 1000).toLong())
                                                // A charge in the status means the operation
                                                // settled, so the original purchase response moves
                                                // to the next step.
                                                if (status?.charge != null) {
                                                    mainHandler.removeCallbacks(this)
                                                    dialog.dismiss()
                                                    purchaseStep(response)
                                                } else if (status?.errorCode == 3005 && activeApi) {
                                                    purchaseViewModel.setOpenpayCount(false)
                                                    mainHandler.removeCallbacks(this)
                                                    dialog.dismiss()
                                                    // Both casts assume the selected provider and the
                                                    // stored card info are set at this point.
                                                    createOpenPayToken(purchaseViewModel.selectedProvider.value as TransactionProvider, purchaseViewModel.cardInfo.value as BMCardInfo)
                                                } else if (status?.errorCode == 3005 && !activeApi) {
                                                    mainHandler.removeCallbacks(this)
                                                    dialog.dismiss()
                                                    dialogViewModel.showAlert(
                                                        context = requireActivity(),
                                                        settings = DialogSettings(
                                                            DialogType.ALERT,
                                                            status?.error,
                                                            positiveButton = DialogButton(
                                                                onClick = {
                                                                    purchaseViewModel.clearCardInfo()
                                                                    purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders
                                                                }
                                                            )
                                                        )
                                                    )
                                                } else if (status?.errorCode == 3001) {
                                                    // Unlike the 3005 branches, this one stops polling
                                                    // after the alert is queued rather than before,
                                                    // which gives the same result because the alert and
                                                    // the removal both happen in this callback.
                                                    dialog.dismiss()
                                                    dialogViewModel.showAlert(
                                                        context = requireActivity(),
                                                        settings = DialogSettings(
                                                            DialogType.ALERT,
                                                            status.error,
                                                            positiveButton = DialogButton(
                                                                onClick = {
                                                                    purchaseViewModel.clearCardInfo()
                                                                    purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders
                                                                }
                                                            )
                                                        )
                                                    )
                                                    mainHandler.removeCallbacks(this)
                                                }
                                            }
                                        } else {
                                            // Reached once intentCount is 0: the fixed timeout
                                            // text is shown and the OK button returns to provider
                                            // selection.
                                            dialog.dismiss()
                                            dialogViewModel.showAlert(
                                                context = requireActivity(),
                                                settings = DialogSettings(
                                                    DialogType.ALERT,
                                                    "Error: 7001\nEl servidor ha tardado en responder",
                                                    positiveButton = DialogButton(
                                                        onClick = {
                                                            purchaseViewModel.clearCardInfo()
                                                            purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders
                                                        }
                                                    )
                                                )
                                            )
                                            mainHandler.removeCallbacks(this)
                                        }
                                    }
                                },
                                (secondsDelayed * 1000).toLong()
                            )
                        } else {
                            // Any response without code 7001 goes straight to the next step.
                            dialog.dismiss()

                            purchaseStep(response)
                        }
                    }

                    error?.let {
                        // Only the Openpay API and 3DS providers treat the error text "3005" as a
                        // reason to tokenize the card again. Any other text is shown as an alert
                        // that returns to provider selection.
                        if (purchaseViewModel.selectedProvider.value?.identifier == PaymentProcessors.OPENPAY_API.identifier ||
                            purchaseViewModel.selectedProvider.value?.identifier == PaymentProcessors.OPENPAY_3DS.identifier) {
                            dialog.dismiss()

                            if (error == "3005") {
                                // If either the provider or the card info is null, nothing more
                                // happens and the loading screen is already closed.
                                if ((purchaseViewModel.selectedProvider.value != null) && (purchaseViewModel.cardInfo.value != null)) {
                                    createOpenPayToken(purchaseViewModel.selectedProvider.value as TransactionProvider, purchaseViewModel.cardInfo.value as BMCardInfo)
                                }
                            } else {
                                dialogViewModel.showAlert(
                                    context = requireActivity(),
                                    settings = DialogSettings(
                                        DialogType.ALERT,
                                        error,
                                        positiveButton = DialogButton(
                                            onClick = {
                                                purchaseViewModel.clearCardInfo()
                                                purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders
                                            }
                                        )
                                    )
                                )
                            }
                        } else {
                            // Errors from any other provider go to the shared modal, which also
                            // returns to provider selection when accepted.
                            dialog.dismiss()
                            launchErrorModal(error)
                        }
                    }
                }
            )
        }
    }

    /**
     * Maps the selected provider to the next screen. VISA_CYBERSOURCE goes to the summary, where
     * its 3-D Secure challenge starts, and unlisted providers go straight to the summary.
     */
    internal fun purchaseStep(response: PurchaseResponse) {
        // The first provider match wins. For web providers the response must carry the field read
        // here, because the !! operators throw on null. For example, KREDITO_API needs payment and
        // its redirect_url.
        purchaseViewModel.purchaseStep.value =
            if (purchaseViewModel.selectedProvider.value?.identifier == PaymentProcessors.CONEKTA_OXXO_PAY.identifier) {
                PurchaseStep.OxxoDetails(
                    response = response
                )
            } else if (purchaseViewModel.selectedProvider.value?.identifier == PaymentProcessors.CONEKTA_SPEI.identifier) {
                PurchaseStep.ConektaSpeiDetails(response = response)
            } else if (purchaseViewModel.selectedProvider.value?.identifier == PaymentProcessors.OPENPAY_SPEI.identifier) {
                PurchaseStep.OpenpaySpeiDetails(response = response)
            } else if (purchaseViewModel.selectedProvider.value?.identifier == PaymentProcessors.OPENPAY_CASH.identifier) {
                PurchaseStep.OpenpayCash(response = response)
            } else if (purchaseViewModel.selectedProvider.value?.identifier == PaymentProcessors.VISA_CYBERSOURCE.identifier) {
                PurchaseStep.PurchaseSummary
            } else if (purchaseViewModel.selectedProvider.value?.identifier == PaymentProcessors.OPENPAY_3DS.identifier || purchaseViewModel.selectedProvider.value?.identifier == PaymentProcessors.PAYPAL_API.identifier) {
                // OPENPAY_3DS and PAYPAL_API open response.url, which is also where a token retry
                // ends up, because createOpenPayToken relabels the provider as OPENPAY_3DS.
                PurchaseStep.WebPayment(response.url!!)
            } else if (purchaseViewModel.selectedProvider.value?.identifier == PaymentProcessors.KUESKI_PAY.identifier) {
                PurchaseStep.WebPayment(response.callbackUrl!!)
            } else if (purchaseViewModel.selectedProvider.value?.identifier == PaymentProcessors.KREDITO_API.identifier) {
                PurchaseStep.WebPayment(response.payment!!.redirect_url!!)
            } else if (purchaseViewModel.selectedProvider.value?.identifier == PaymentProcessors.MERCADOPAGO.identifier) {
                PurchaseStep.WebPayment(response.url!!)
            } else if (purchaseViewModel.selectedProvider.value?.identifier == PaymentProcessors.OPENPAY_PSE.identifier) {
                PurchaseStep.WebPayment(response.url!!)
            } else if (purchaseViewModel.selectedProvider.value?.identifier == PaymentProcessors.BITPAY.identifier) {
                PurchaseStep.WebPayment(response.url!!)
            } else if (purchaseViewModel.selectedProvider.value?.identifier == PaymentProcessors.PAYPAL_PLUS.identifier) {
                // PAYPAL_PLUS also passes the payment and operation ids on to the web step.
                PurchaseStep.WebPayment(response.url!!, paymentID = response.paymentID, operationID = response.operationID)
            } else if (purchaseViewModel.selectedProvider.value?.identifier == PaymentProcessors.FISERV_3DS.identifier) {
                // Fiserv prefers an HTML form, then an iframe, each in its own argument slot. With
                // neither it falls back to the summary.
                if (!response.htmlForm.isNullOrEmpty()) {
                    PurchaseStep.WebPayment(null, null, null, response.htmlForm, null)
                } else if (!response.iframe.isNullOrEmpty()) {
                    PurchaseStep.WebPayment(null, null, null, null, response.iframe)
                } else {
                    PurchaseStep.PurchaseSummary
                }
            } else {
                PurchaseStep.PurchaseSummary
            }
    }

    internal fun createOpenPayToken(provider: TransactionProvider, cardInfo: BMCardInfo) {
        // Changes the identifier on the provider object in place. LiveData observers are not
        // notified, but the later purchase() and purchaseStep() calls read the new identifier and
        // treat the flow as OPENPAY_3DS.
        purchaseViewModel.selectedProvider.value?.identifier = PaymentProcessors.OPENPAY_3DS.identifier

        // The Koin property is parsed with toBoolean, so only a case-insensitive "true" means
        // development, and anything else, including a missing value, selects production through
        // the third Openpay argument.
        val isDevelopment = getKoin().getProperty<String>("DEVELOPMENT").toBoolean()
        // A missing merchantID or publicKey in the provider config becomes an empty string.
        val merchantId = provider.config["merchantID"] as String? ?: ""
        val publicKey = provider.config["publicKey"] as String? ?: ""
        val dialog = LoadingScreen.getInstance("Generando token..")
        val openpay = Openpay(merchantId, publicKey, !isDevelopment)
        dialog.show(parentFragmentManager, "")

        lifecycleScope.launch {
            try {
                // createToken suspends inside the lifecycle coroutine, and every card field must
                // be non-null because of the !! operators.
                val tokenResponse = openpay.createToken(cardInfo.holder!!, cardInfo.number!!, cardInfo.expirationMonth!!, cardInfo.expirationYear!!, cardInfo.cvv!!)
                dialog.dismiss()
                purchaseViewModel.setToken(tokenResponse.id)

                // The purchase is retried only with a stored reservation. The reservation id
                // becomes the operation id and idOpenpay becomes the provider id before purchase()
                // runs again. Without a reservation the token is stored and nothing else happens.
                val response = purchaseViewModel.reservation.value

                if (response != null) {
                    purchaseViewModel.setIdOperation(response.id.toString())
                    purchaseViewModel.selectedProvider.value?.id = purchaseViewModel.idOpenpay
                    purchase()
                }
            } catch (exception: Exception) {
                dialog.dismiss()
                // Exceptions from outside Openpay go to the error modal. Openpay error 1002 shows
                // its description in an alert that returns to provider selection, and because the
                // next check also matches, onError receives the same description too.
                if (exception !is OpenpayServiceException && exception !is ServiceUnavailableException) {
                    launchErrorModal(exception.message ?: exception.toString())
                }
                if (exception is OpenpayServiceException && exception.errorCode == 1002) {
                    dialogViewModel.showAlert(
                        context = requireActivity(),
                        settings = DialogSettings(
                            DialogType.ALERT,
                            exception.description,
                            positiveButton = DialogButton(
                                onClick = {
                                    purchaseViewModel.clearCardInfo()
                                    purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders
                                }
                            )
                        )
                    )
                }

                if (exception is OpenpayServiceException) {
                    dialogViewModel.onError(exception.description)
                }

                // A service-unavailable exception reaches onError only when it has a message.
                if (exception is ServiceUnavailableException) {
                    exception.message?.let{ errorMessage ->
                        dialogViewModel.onError(errorMessage)
                    }
                }
            }
        }
    }

    /**
     * An error body is parsed as JSON into BMOpenpayStatus, so the poller reads errorCode and
     * error from the same type as a normal response. An exception caught here gives
     * callback(null), which the poller treats as unresolved and polls again.
     */
    internal fun getOpenpay(operationID: String, callback: (BMOpenpayStatus?) -> Unit) {
        lifecycleScope.launch {
            try {
                purchaseViewModel.getOpenpay(operationID) { handler ->
                    if (handler.error != null) {
                        val error = Gson().fromJson(handler.error, BMOpenpayStatus::class.java)
                        callback(error)
                    } else {
                        callback(handler.response)
                    }
                }
            } catch (exception: Exception) {
                callback(null)
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance() = ConfirmationFragment()
    }

    /**
     * Needs a selected provider with a publicKey config value, because the !! operators throw
     * otherwise. A null total becomes 0.0 in the script.
     */
    private fun generateBrickScript(): String {
        val publicKey = purchaseViewModel.selectedProvider.value!!.config["publicKey"]!! as String
        val email = accountViewModel.user.value?.email ?: ""
        var totalAmount = purchaseViewModel.selectedProvider.value?.total
        // Installments are the largest msi entry, non-numeric entries count as 0, and a null or
        // empty list gives 1. For example, ["3","6","x"] becomes [3,6,0], which gives 6.
        val installments =
            purchaseViewModel.selectedProvider.value?.msi?.takeIf { it.isNotEmpty() }?.map { it.toIntOrNull() ?: 0 }?.maxOrNull() ?: 1

        if (purchaseViewModel.extraFeatures.isNotEmpty()) {
            val extraAmount = calculateExtrasAmount()
            totalAmount = totalAmount?.plus(extraAmount)
        }

        return MercadopagoBrick.getScript(publicKey, totalAmount?.toDouble() ?: 0.0, email, installments)
    }

    /**
     * Each selected extra is looked up by featureID in the reservation's event and by itemID
     * within that feature, and its price is multiplied by the quantity. An unmatched feature or
     * item, or a null quantity, adds 0. For example, price 120 with quantity 2 adds 240.
     */
    private fun calculateExtrasAmount(): Int {
        var total = 0

        purchaseViewModel.extraFeatures.forEach {
            val extra = purchaseViewModel.reservation.value?.event?.extraFeatures?.find { extra -> extra.id == it.featureID }
            val extraItem = extra?.items?.find { item -> item.id == it.itemID }
            val extraPrice = extraItem?.price ?: 0
            val extraAmount = extraPrice * (it.quantity ?: 0)
            total += extraAmount
        }

        return total
    }

    private fun launchErrorModal(text: String) {
        // Returns early when detached, because requireContext and requireActivity below would
        // throw.
        if (!isAdded) return

        // Setting the layout on each call rebuilds the views, so the texts and the accept listener
        // are bound again every time. Non-cancelable means only the accept button closes the
        // dialog.
        errorDialog.setContentView(com.sollezo.core.R.layout.dialog_error)
        errorDialog.setCancelable(false)

        val errorModalTextTitle = errorDialog.findViewById<TextView>(com.sollezo.core.R.id.tvErrorModalTextTitle)
        val errorModalTextDescription = errorDialog.findViewById<TextView>(com.sollezo.core.R.id.tvErrorModalTextDescription)
        val errorAcceptButton = errorDialog.findViewById<MaterialButton>(com.sollezo.core.R.id.btnErrorAccept)

        errorModalTextTitle.text = requireContext().getText(com.sollezo.core.R.string.fanid_modal_error_header)
        errorModalTextDescription.text = text
        errorAcceptButton.text = requireContext().getText(com.sollezo.core.R.string.modal_success_button)

        // Accepting clears the stored card info and returns to provider selection, but only while
        // the fragment is still attached.
        errorAcceptButton.setOnClickListener {
            if (isAdded) {
                errorDialog.cancel()
                purchaseViewModel.clearCardInfo()
                purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders
            }
        }

        if (isAdded) {
            errorDialog.show()
        }
    }


    /**
     * Dismisses a showing error dialog so it does not outlive the fragment's view. errorDialog is
     * always set by now because initUI runs in onViewCreated.
     */
    override fun onDestroyView() {
        if (errorDialog.isShowing)
            errorDialog.dismiss()

        // Don't forget to null out binding
        _binding = null
        super.onDestroyView()
    }

}
