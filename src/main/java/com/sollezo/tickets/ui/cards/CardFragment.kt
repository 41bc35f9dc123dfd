/*
 * A card-entry screen in a ticket purchase flow that copies each typed card field into the shared
 * PurchaseViewModel and checks the card before moving the purchase forward. When the first eight
 * digits of the card number change, it fetches installment ("MSI") options and shows the ones the
 * purchase total allows in a dropdown. The selected provider decides which extra fields appear and
 * what happens after validation: Openpay providers create a token in a coroutine, while FISERV_3DS
 * and VISA_CYBERSOURCE go straight to confirmation. The cardInfo observer rebinds the purchase
 * button and the keyboard Go action on each emission, so validation always gets the latest card
 * info.
 */
package com.sollezo.tickets.ui.cards

import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.sollezo.core.extensions.addOnTextChanged
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.extensions.span
import com.sollezo.core.extensions.withArguments
import com.sollezo.core.ui.dialogs.DialogButton
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.FragmentCardBinding
import com.sollezo.tickets.extensions.createToken
import com.sollezo.tickets.helpers.PaymentProcessors
import com.sollezo.tickets.models.BMCardInfo
import com.sollezo.tickets.models.PurchaseStep
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.models.TransactionProvider
import com.sollezo.tickets.ui.utils.ExpiryTextWatcher
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import kotlinx.coroutines.launch
import mx.openpay.android.Openpay
import mx.openpay.android.exceptions.OpenpayServiceException
import mx.openpay.android.exceptions.ServiceUnavailableException
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class CardFragment : Fragment() {
    private var _binding: FragmentCardBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; any access outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    internal val purchaseViewModel: PurchaseViewModel by sharedViewModel()
    internal val dialogViewModel: SollezoDialogViewModel by sharedViewModel()

    /**
     * Read from the arguments bundle built by newInstance.
     */
    private val isAddingCard by argument<Boolean>(ARG_IS_ADDING_CARD)

    /**
     * Remembers the last looked-up eight-digit prefix so that typing more digits after it does not
     * repeat the installment request.
     */
    private var lastCheckedLength = 0
    private var lastFirst8Digits = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCardBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The last-name field and the save-card checkbox appear only for VISA_CYBERSOURCE; a null
        // provider hides both.
        purchaseViewModel.selectedProvider.observe(viewLifecycleOwner) { provider ->
            val isCybersourceCard = provider?.identifier == PaymentProcessors.VISA_CYBERSOURCE.identifier
            binding.tilLastnameHolder.visibility = if (isCybersourceCard) View.VISIBLE else View.GONE
            binding.cbSaveCard.visibility = if (isCybersourceCard) View.VISIBLE else View.GONE
        }

        val checkboxText = getString(R.string.bm_remember_card)
        val cvvMessage = getString(R.string.bm_security_number_message)
        val combinedText = "$checkboxText\n$cvvMessage"

        // Only the security-number part of the two-line label gets the secondary text color.
        binding.cbSaveCard.text = SpannableString(combinedText).span(
            part = cvvMessage,
            spanColor = ContextCompat.getColor(requireContext(), R.color.bm_secondaryText)
        )

        // Restores values already stored in the view model, for example after the view is
        // recreated; this runs before the text listeners below are attached, so the restore does
        // not send updates back.
        purchaseViewModel.cardInfo.value?.let { cardInfo ->
            binding.tiCardHolder.setText(cardInfo.holder)
            binding.tiLastnameHolder.setText(cardInfo.lastName)
            binding.tiCardNumber.setText(cardInfo.number)
            binding.tiExpiration.setText(cardInfo.expiration)
            binding.tiCvv.setText(cardInfo.cvv)
        }

        // Each listener sends a BMCardInfo with only its own field set.
        binding.tiCardHolder.addOnTextChanged { holder ->
            purchaseViewModel.updateCardInfo(BMCardInfo(holder = holder))
        }

        binding.tiLastnameHolder.addOnTextChanged { lastName ->
            purchaseViewModel.updateCardInfo(BMCardInfo(lastName = lastName))
        }

        // The installment check runs on every number change, before the number is stored.
        binding.tiCardNumber.addOnTextChanged { number ->
            validateMSI(number)
            purchaseViewModel.updateCardInfo(BMCardInfo(number = number))
        }

        binding.tiExpiration.addTextChangedListener(ExpiryTextWatcher(binding.tiExpiration) { expiration ->
            purchaseViewModel.updateCardInfo(BMCardInfo(expiration = expiration))
        })

        binding.tiCvv.addOnTextChanged { cvv ->
            purchaseViewModel.updateCardInfo(BMCardInfo(cvv = cvv))
        }

        // Each emission replaces the Go-key listener and the button controller, so their closures
        // validate the newest cardInfo rather than a stale copy.
        purchaseViewModel.cardInfo.nonNullObserve(viewLifecycleOwner) { cardInfo ->
            binding.tiCvv.setOnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_GO) {
                    validateForPurchase(cardInfo)
                    true
                } else {
                    false
                }
            }

            purchaseViewModel.uiController.value = PurchaseUIController(
                buttonEnabled = true,
                buttonAction = { validateForPurchase( cardInfo ) }
            )
        }

        // An empty number is under eight characters, so this hides the installment panel and
        // clears the options when the view starts.
        validateMSI( "" )
    }

    private fun getInstallments(bin: String) {
        // Without a reservation there is no event ID, so no lookup is made.
        val eventID = purchaseViewModel.reservation.value?.eventID ?: return
        purchaseViewModel.getInstallments(bin, eventID) { result ->
            val (msi, error) = result
            // The error and the list are checked separately; an error clears the options and hides
            // the panel.
            if ( error != null ) {
                purchaseViewModel.setMsiOption( emptyList() )
                binding.clMSI.visibility = View.GONE
            }
            if ( msi != null ) {
                if (msi.isNotEmpty()) {
                    // A missing provider counts as a total of 0, which filterMSI turns into an
                    // empty list.
                    val totalPrice = purchaseViewModel.selectedProvider.value?.total ?: 0f
                    val filteredMsi = filterMSI( msi, totalPrice)
                    purchaseViewModel.setMsiOption(filteredMsi)
                    // When nothing passes the filter, the options are cleared, but the panel's
                    // visibility is left as it is.
                    if (filteredMsi.isNotEmpty()) {
                        showAndSetMSIOption(filteredMsi)
                    }
                }else{
                    purchaseViewModel.setMsiOption( emptyList() )
                    binding.clMSI.visibility = View.GONE
                }
            }

        }
    }

    /**
     * Example: "4111111" (7 characters) hides the panel; "41111111" makes one request with that
     * prefix; "4111111111" keeps the same prefix, so no new request is made.
     */
    private fun validateMSI( number: String ) {
        val first8Digits = number.trim().take( 8 )
        val currentLength = number.trim().length

        if ( currentLength < 8 ) {
            purchaseViewModel.setMsiOption(emptyList())
            binding.clMSI.visibility = View.GONE
            return
        }

        if (first8Digits != lastFirst8Digits && currentLength >= 8) {
            lastFirst8Digits = first8Digits
            lastCheckedLength = currentLength
            getInstallments(first8Digits)
        } else if (currentLength < lastCheckedLength) {
            lastCheckedLength = currentLength
        }
    }

    /**
     * Keeps only the listed month counts whose minimum total is met and drops any other value.
     * Example: total 650 with ["3","6","9","12","24"] gives ["3","6"].
     */
    private fun filterMSI(msi: List<String>, total: Float): List<String> {
        val msiFiltered = mutableListOf<String>()
        msi.forEach {
            when {
                it == "3" && total >= 300.0f -> msiFiltered.add(it)
                it == "5" && total >= 300.0f -> msiFiltered.add(it)
                it == "6" && total >= 600.0f -> msiFiltered.add(it)
                it == "9" && total >= 900.0f -> msiFiltered.add(it)
                it == "12" && total >= 1200.0f -> msiFiltered.add(it)
                it == "18" && total >= 1500.0f -> msiFiltered.add(it)
            }
        }
        return msiFiltered
    }

    /**
     * Every field is checked before returning, so all errors show at once, and each error is
     * cleared first so earlier messages go away.
     */
    private fun validateForPurchase(cardInfo: BMCardInfo) {
        var isValid = true

        binding.tilCardHolder.error = null
        if (cardInfo.holder.isNullOrEmpty()) {
            binding.tilCardHolder.error = "Ingrese el nombre"
            isValid = false
        }

        if ( purchaseViewModel.selectedProvider.value?.identifier == PaymentProcessors.VISA_CYBERSOURCE.identifier) {
            binding.tilLastnameHolder.error = null
            if (cardInfo.lastName.isNullOrEmpty()) {
                binding.tilLastnameHolder.error = "Ingrese el Apellido"
                isValid = false
            }
        }

        binding.tilCardNumber.error = null
        // Needs exactly 16 characters; a null number also fails.
        if (cardInfo.number?.length != 16) {
            binding.tilCardNumber.error = "La longitud del número de su tarjeta debe ser de 16 dígitos"
            isValid = false
        }

        binding.tilExpiration.error = null
        // Passing here means expirationMonth and expirationYear are non-null, as the force-unwraps
        // in createOpenPayToken need.
        if (cardInfo.expirationMonth.isNullOrEmpty() ||
            (cardInfo.expirationYear.isNullOrEmpty() || !cardInfo.isValidYear())) {
            binding.tilExpiration.error = "Ingrese una fecha de expiración válida"
            isValid = false
        }
        binding.tilCvv.error = null
        if (cardInfo.cvv?.length != 3) {
            binding.tilCvv.error = "Ingrese los 3 dígitos al reverso de su tarjeta"
            isValid = false
        }

        // From here on, holder, number and cvv are non-empty.
        if (!isValid) return

        val dialog = LoadingScreen.getInstance("Generando token..")
        dialog.show(parentFragmentManager, "")
        dialog.dismiss()

        // With no selected provider, a valid card does nothing; each branch calls addMSI first so
        // reservation.msi matches the dropdown.
        purchaseViewModel.selectedProvider.value?.let {
            when (it.identifier) {
                PaymentProcessors.OPENPAY_API.identifier,
                PaymentProcessors.OPENPAY_3DS.identifier -> {
                    addMSI()
                    // For Openpay, the step moves on only after the token request succeeds.
                    createOpenPayToken(provider = it, cardInfo = cardInfo)
                }

                PaymentProcessors.FISERV_3DS.identifier -> {
                    addMSI()
                    purchaseViewModel.purchaseStep.value = PurchaseStep.Confirmation
                }
                PaymentProcessors.VISA_CYBERSOURCE.identifier -> {
                    addMSI()
                    // Passes the save-card choice along before moving to confirmation.
                    purchaseViewModel.setTokenizedCard( binding.cbSaveCard.isChecked)
                    purchaseViewModel.purchaseStep.value = PurchaseStep.Confirmation

                }
            }
        }
    }

    /**
     * Builds the dropdown with the single-payment label first, followed by one "N Meses sin
     * intereses" entry per allowed option, and preselects the first entry.
     */
    private fun showAndSetMSIOption(msiOptions: List<String>) {
        binding.clMSI.visibility = View.VISIBLE

        val options = mutableListOf<String>()
        options.add("Pago en una solo exhibición")
        msiOptions.forEach {
            options.add("$it Meses sin intereses")
        }

        val adapter = ArrayAdapter(
            requireActivity(),
            android.R.layout.simple_dropdown_item_1line,
            options
        )

        binding.autoCompleteTextView.setAdapter(adapter)

        // Set the initial value
        binding.autoCompleteTextView.setText(options[0], false)

        // Matches the preselected single-payment entry, which addMSI also maps to "1".
        purchaseViewModel.reservation.value?.msi = "1"
    }

    /**
     * Maps the dropdown text back to a month count: the panel hidden gives null, the
     * single-payment label gives "1", and "6 Meses sin intereses" gives "6" (its first word). This
     * depends on the labels matching those built in showAndSetMSIOption exactly.
     */
    private fun addMSI(){
        if (binding.clMSI.visibility == View.GONE) {
            purchaseViewModel.reservation.value?.msi = null
        } else {
            purchaseViewModel.reservation.value?.msi = if (binding.autoCompleteTextView.text.toString() == "Pago en una solo exhibición") {
                "1"
            } else {
                binding.autoCompleteTextView.text.toString().split(" ")[0]
            }
        }
    }

    private fun createOpenPayToken(provider: TransactionProvider, cardInfo: BMCardInfo) {
        // A missing property parses to false, so isDevelopment is false and the SDK's third
        // argument is true.
        val isDevelopment = java.lang.Boolean.parseBoolean( getKoin().getProperty("DEVELOPMENT") as String? )

        // Missing config keys become empty strings rather than failing here.
        val merchantId = provider.config["merchantID"] as String? ?: ""
        val publicKey = provider.config["publicKey"] as String? ?: ""
        val openPay = Openpay(merchantId, publicKey, !isDevelopment)

        val dialog = LoadingScreen.getInstance("Generando token..")
        dialog.show(parentFragmentManager, "")

        lifecycleScope.launch {
            try {
                // The force-unwraps rely on validateForPurchase having rejected null or empty
                // fields.
                val token = openPay.createToken(
                    cardInfo.holder!!,
                    cardInfo.number!!,
                    cardInfo.expirationMonth!!,
                    cardInfo.expirationYear!!,
                    cardInfo.cvv!!
                )

                // On success the step moves to confirmation, and the reservation ID becomes the
                // operation ID when a reservation exists.
                dialog.dismiss()
                dialogViewModel.onSuccess()
                purchaseViewModel.setToken(token.id)
                purchaseViewModel.purchaseStep.value = PurchaseStep.Confirmation
                purchaseViewModel.reservation.value?.let { reservation ->
                    purchaseViewModel.setIdOperation( reservation.id.toString() )
                }
            } catch (e: Exception) {
                dialog.dismiss()
                // Openpay service errors report their description; other errors report their
                // message.
                val message = when (e) {
                    is OpenpayServiceException -> e.description
                    is ServiceUnavailableException -> e.message
                    else -> e.message
                }
                // A null message shows no alert, so the user stays on the form.
                message?.let {
                    dialogViewModel.showAlert(
                        requireActivity(),
                        DialogSettings(
                            type = DialogType.ALERT,
                            message = it,
                            positiveButton = DialogButton {
                                // Confirming the alert clears the entered card and returns to
                                // provider selection.
                                purchaseViewModel.clearCardInfo()
                                purchaseViewModel.purchaseStep.value = PurchaseStep.TransactionProviders
                            }
                        )
                    )
                }
            }

        }
    }

    companion object {
        private const val ARG_IS_ADDING_CARD = "IS_ADDING_CARD"

        @JvmStatic
        fun newInstance( isAddingCard: Boolean = false ) = CardFragment()
            .withArguments(
                ARG_IS_ADDING_CARD to isAddingCard
            )
    }
}
