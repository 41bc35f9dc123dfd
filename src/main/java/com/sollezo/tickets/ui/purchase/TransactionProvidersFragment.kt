/*
 * Lets the user choose a payment provider for the current reservation and keeps the shared
 * purchase bottom bar in step with that choice. On view creation it clears the provider state in
 * PurchaseViewModel and shows a loading screen. Once a user and a reservation are both present, it
 * fetches the reservation again, after first asking about the e-wallet balance when one is
 * available. The returned providers pass through filterProvidersWithFirstCardMethod and a BMPAY
 * zero-total check before reaching the adapter. A selection sets selectedProvider, whose observer
 * rewrites uiController with the new total and a button action that picks the next PurchaseStep;
 * the view models come from Koin's sharedViewModel, so sibling purchase steps see this state.
 */
package com.sollezo.tickets.ui.purchase

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.sollezo.core.extensions.nonNullObserve
import com.sollezo.core.ui.dialogs.DialogButton
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.core.viewmodels.AccountViewModel
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.FragmentTransactionProvidersBinding
import com.sollezo.tickets.helpers.PaymentProcessors
import com.sollezo.tickets.models.PurchaseStep
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.models.TransactionProvider
import com.sollezo.tickets.ui.utils.PaymentMethods
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * A simple [Fragment] subclass.
 * Use the [TransactionProvidersFragment.newInstance] factory method to
 * create an instance of this fragment.
 *
 */
class TransactionProvidersFragment : Fragment() {
    /**
     * Holds the view binding only between onCreateView and onDestroyView; reading binding outside
     * that window throws a NullPointerException from the double-bang.
     */
    private var _binding: FragmentTransactionProvidersBinding? = null
    private val binding get() = _binding!!

    private val accountViewModel: AccountViewModel by sharedViewModel()

    private val purchaseViewModel: PurchaseViewModel by sharedViewModel()
    private val dialogViewModel: SollezoDialogViewModel by sharedViewModel()

    /**
     * The nested observers can fire on every user or reservation emission, so this flag lets the
     * balance prompt, the reservation fetch and the selectedProvider observer run only once; it is
     * a plain field, so it lives as long as the fragment instance rather than the view.
     */
    var isDialogShown = false
    /**
     * Identifiers of every PaymentProcessors entry, used on the default path to keep only
     * providers whose identifier matches a known processor.
     */
    private var strinProvider: List<String> = PaymentProcessors.values().map { it.identifier }
    /**
     * Working provider list; the balance paths replace it with the reservation's providers, while
     * the default path appends matching providers to it before filtering.
     */
    var allproviders: ArrayList<TransactionProvider> = ArrayList<TransactionProvider>()

    /**
     * Built lazily on first access, which comes after the clear calls in onViewCreated, so the
     * initial selection is read at that moment; a tap forwards the provider to
     * setTransactionProvider, which feeds the selectedProvider observer.
     */
    private val providerAdapter by lazy {
        TransactionProviderAdapter(purchaseViewModel.selectedProvider.value) { provider ->
            purchaseViewModel.setTransactionProvider(provider)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentTransactionProvidersBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Clears the openpay id, the provider list and the selection, so that a choice from an
        // earlier visit does not carry over; filterProvidersWithFirstCardMethod fills idOpenpay
        // again.
        purchaseViewModel.idOpenpay = ""
        purchaseViewModel.clearTransactionProviders()
        purchaseViewModel.clearSelectedProvider()

        binding.rvProviders.adapter = providerAdapter

        // Shown at once and dismissed inside each getReservation callback.
        val dialog = LoadingScreen.getInstance(getString(R.string.getting_transaction_providers))
        dialog.show(parentFragmentManager, "")

        // The reservation observer is registered inside the user callback, so nothing runs until
        // both are non-null; each reservation emission first refreshes the bar, e.g. a null
        // quantity, 3 seats, subtotal 250.0 and complementsTotal 30 give "Total (3)" and
        // "$280.00".
        accountViewModel.user.nonNullObserve(this) { user ->

            purchaseViewModel.reservation.nonNullObserve(this) { reservation ->

                purchaseViewModel.uiController.value =
                    PurchaseUIController(
                        infoText =
                            String.format(
                                "Total (%d)",
                                purchaseViewModel.quantity ?: (purchaseViewModel.seats.value?.size ?: 0),
                            ),
                        totalText = String.format("$%.2f", (purchaseViewModel.reservation.value?.subtotal ?: 0.0f) + (purchaseViewModel.complementsTotal ?: 0)),
                        buttonEnabled = true,
                    )

                if (!isDialogShown) {
                    isDialogShown = true
                    // Asks only when the balance is positive and the user has not already opted to
                    // use it; a balance of 50.0 shows "$50.00" in the message.
                    if (reservation.balance > 0.0f && (purchaseViewModel.useBalance == null || purchaseViewModel.useBalance == false)) {
                        dialogViewModel.showAlert(
                            context = requireActivity(),
                            settings =
                                DialogSettings(
                                    type = DialogType.ALERT,
                                    message = String.format("Cuentas con $%.2f en monedero electrónico. \n\n¿Deseas aplicarlo para tu compra?", reservation.balance),
                                    title = "Monedero electrónico",
                                    positiveButton =
                                        DialogButton("Aplicar") {
                                            // we'll use balance
                                            purchaseViewModel.useBalance = true
                                            // Refetches the reservation after useBalance is set,
                                            // so the provider list comes from a request made with
                                            // the new choice.
                                            purchaseViewModel.getReservation { result ->
                                                val (reservation, error) = result
                                                dialog.dismiss()
                                                dialogViewModel.onSuccess()
                                                if (reservation != null) {
                                                    val transactionAmount = (purchaseViewModel.complementsTotal ?: 0).toInt()
                                                    // Replaces the working list with the fetched
                                                    // reservation's providers, then narrows it to card
                                                    // and other allowed methods.
                                                    allproviders = reservation.providers as ArrayList<TransactionProvider>
                                                    allproviders = filterProvidersWithFirstCardMethod(allproviders) as ArrayList<TransactionProvider>
                                                    // The BMPAY check here adds complementsTotal: a
                                                    // BMPAY total of 0.0 with complements 0 leaves only
                                                    // BMPAY, but with complements 20 the sum is 20.0, so
                                                    // the normal filter applies; that filter keeps
                                                    // providers with display > 0 and yields nothing when
                                                    // the LiveData subtotal is not positive.
                                                    val hasZeroTotalProviderBmpay =
                                                        allproviders.any { it.identifier == PaymentProcessors.BMPAY.identifier && (it.total + (purchaseViewModel.complementsTotal ?: 0)) == 0.0f }
                                                    providerAdapter.providers =
                                                        allproviders.filter { provider ->
                                                            if (hasZeroTotalProviderBmpay) {
                                                                // Solo aplicar BMPAY, descartar otros proveedores
                                                                provider.identifier == PaymentProcessors.BMPAY.identifier
                                                            } else {
                                                                // Filtrar todos los proveedores normalmente
                                                                provider.display > 0 && (purchaseViewModel.reservation.value?.subtotal ?: 0.0f) > 0.0f
                                                            }
                                                        }
                                                }
                                                // The error is reported separately from the list
                                                // update, after the loading screen is gone.
                                                if (error != null) {
                                                    dialogViewModel.onError(error)
                                                }
                                            }
                                        },
                                    negativeButton =
                                        DialogButton("Ahora no") {
                                            // Declining sets useBalance to false; the
                                            // isDialogShown flag, not this value, stops the prompt
                                            // from showing again.
                                            purchaseViewModel.useBalance = false
                                            purchaseViewModel.getReservation { result ->
                                                val (reservation, error) = result
                                                dialog.dismiss()
                                                dialogViewModel.onSuccess()
                                                if (reservation != null) {
                                                    val transactionAmount = (purchaseViewModel.complementsTotal ?: 0).toInt()
                                                    allproviders = reservation.providers as ArrayList<TransactionProvider>
                                                    allproviders = filterProvidersWithFirstCardMethod(allproviders) as ArrayList<TransactionProvider>
                                                    // On this path the BMPAY check ignores complements,
                                                    // so a BMPAY total of 0.0 with complements 20 still
                                                    // leaves only BMPAY.
                                                    val hasZeroTotalProviderBmpay =
                                                        allproviders.any { it.identifier == PaymentProcessors.BMPAY.identifier && (it.total) == 0.0f }
                                                    providerAdapter.providers =
                                                        allproviders.filter { provider ->
                                                            if (hasZeroTotalProviderBmpay) {
                                                                // Solo aplicar BMPAY, descartar otros proveedores
                                                                provider.identifier == PaymentProcessors.BMPAY.identifier
                                                            } else {
                                                                // Filtrar todos los proveedores normalmente
                                                                provider.display > 0 && (purchaseViewModel.reservation.value?.subtotal ?: 0.0f) > 0.0f
                                                            }
                                                        }
                                                } else {
                                                    // With no reservation the user is sent back from
                                                    // this step through the activity's back dispatcher.
                                                    requireActivity().onBackPressedDispatcher.onBackPressed()
                                                }
                                                if (error != null) {
                                                    dialogViewModel.onError(error)
                                                }
                                            }
                                        },
                                ),
                        )
                    } else {
                        isDialogShown = true

                        // No balance to offer, or the balance is already applied, so the
                        // reservation is fetched without a prompt.
                        purchaseViewModel.getReservation { result ->
                            val (reservation, error) = result
                            if (reservation != null) {
                                // When providers is null or empty, this callback does not update
                                // the adapter.
                                if (!reservation.providers.isNullOrEmpty()) {
                                    // The full list is set for a moment so that the loop below can
                                    // read it back from the adapter; the filtered list then
                                    // replaces it.
                                    providerAdapter.providers = reservation.providers!!

                                    // Appends each provider once for every PaymentProcessors
                                    // identifier it matches, so unknown identifiers are dropped.
                                    providerAdapter.providers.forEach { provider ->
                                        strinProvider.forEach { string ->
                                            if (provider.identifier == string) {
                                                allproviders.add(provider)
                                            }
                                        }
                                    }
                                    allproviders = filterProvidersWithFirstCardMethod(allproviders) as ArrayList<TransactionProvider>

                                    // On this path the normal branch uses subtotal plus
                                    // complements: a subtotal of 0.0 with complements 15 gives
                                    // 15.0 > 0, so providers with display > 0 are kept.
                                    val hasZeroTotalProviderBmpay =
                                        allproviders.any { it.identifier == PaymentProcessors.BMPAY.identifier && (it.total + (purchaseViewModel.complementsTotal ?: 0)) == 0.0f }
                                    providerAdapter.providers =
                                        allproviders.filter { provider ->
                                            if (hasZeroTotalProviderBmpay) {
                                                // Solo aplicar BMPAY, descartar otros proveedores
                                                provider.identifier == PaymentProcessors.BMPAY.identifier
                                            } else {
                                                // Filtrar todos los proveedores normalmente
                                                provider.display > 0 && ((purchaseViewModel.reservation.value?.subtotal ?: 0.0f) + (purchaseViewModel.complementsTotal ?: 0)) > 0.0f
                                            }
                                        }
                                }
                            }
                            // Dismissed whether the fetch succeeds or fails.
                            dialog.dismiss()
                            // The isAdded check keeps onError from running after the fragment has
                            // been detached.
                            if (isAdded && error != null) {
                                dialogViewModel.onError(error)
                            }
                        }
                    }

                    // Registered once, behind the flag, and run on each selection; the total
                    // starts from the provider's own total, and complements are added unless the
                    // identifier is bmpay, e.g. 280.0 plus 30 shows "$310.00", while bmpay shows
                    // "$280.00"; a null value makes equals return false, so complements are added.
                    purchaseViewModel.selectedProvider.nonNullObserve(this) { provider ->
                        val selectedProvider = purchaseViewModel.selectedProvider.value
                        var transactionAmount = 0
                        // Complements are not added when paying with bmpay
                        if (!selectedProvider?.identifier.equals("bmpay")) {
                            transactionAmount = purchaseViewModel.complementsTotal ?: 0
                        }
                        Log.i(TransactionProvidersFragment::class.java.name, "complementsTotal=$transactionAmount")
                        purchaseViewModel.uiController.value =
                            PurchaseUIController(
                                infoText =
                                    String.format(
                                        "Total (%d)",
                                        purchaseViewModel.quantity ?: (purchaseViewModel.seats.value?.size ?: 0),
                                    ),
                                totalText = String.format("$%.2f", provider.total + transactionAmount),
                                buttonEnabled = true,
                                buttonLoading = true,
                                buttonAction = {
                                    when (provider.identifier) {
                                        // Card processors go to the saved cards when the account
                                        // has any, and to the card entry form otherwise.
                                        PaymentProcessors.OPENPAY_API.identifier,
                                        PaymentProcessors.OPENPAY_3DS.identifier,
                                        PaymentProcessors.FISERV_3DS.identifier,
                                        PaymentProcessors.VISA_CYBERSOURCE.identifier,
                                        ->
                                            purchaseViewModel.purchaseStep.value =
                                                if (!accountViewModel.cards.value.isNullOrEmpty()) {
                                                    PurchaseStep.UserCards
                                                } else {
                                                    PurchaseStep.CardInfo()
                                                }

                                        // These processors go straight to Confirmation; any
                                        // identifier not listed leaves purchaseStep unchanged.
                                        PaymentProcessors.CONEKTA_OXXO_PAY.identifier,
                                        PaymentProcessors.PAYPAL_API.identifier,
                                        PaymentProcessors.PAYPAL_PLUS.identifier,
                                        PaymentProcessors.OPENPAY_SPEI.identifier,
                                        PaymentProcessors.CONEKTA_SPEI.identifier,
                                        PaymentProcessors.KREDITO_API.identifier,
                                        PaymentProcessors.KUESKI_PAY.identifier,
                                        PaymentProcessors.BMPAY.identifier,
                                        PaymentProcessors.OPENPAY_PSE.identifier,
                                        PaymentProcessors.OPENPAY_CASH.identifier,
                                        PaymentProcessors.MERCADOPAGO.identifier,
                                        PaymentProcessors.BITPAY.identifier,
                                        PaymentProcessors.MERCADOPAGO_BRICK.identifier,
                                        ->
                                            purchaseViewModel.purchaseStep.value =
                                                PurchaseStep.Confirmation
                                    }
                                },
                            )
                    }
                }
            }
        }
    }

    /**
     * Returns the first provider whose identifier is in cardMethods, followed by every provider in
     * allCardMethods, keeping input order and dropping the rest; e.g. A and B in cardMethods and C
     * in allCardMethods give [A, C]. As a side effect it stores the id of the last openpay-3ds
     * provider in idOpenpay, and an empty input returns an empty list with idOpenpay untouched.
     */
    fun filterProvidersWithFirstCardMethod(allProviders: List<TransactionProvider>): List<TransactionProvider> {
        val cardMethods = PaymentMethods.cardMethods
        val allCardMethods = PaymentMethods.allCardMethods
        for (provider in allProviders) {
            if (provider.identifier.equals("openpay-3ds")) {
                purchaseViewModel.idOpenpay = provider.id
            }
        }

        // Obtener el primer elemento que coincide con cardMethods
        val firstMatch = allProviders.firstOrNull { it.identifier in cardMethods }

        // Obtener los elementos que están en allCardMethods
        val remainingMatches = allProviders.filter { it.identifier in allCardMethods }

        // listOfNotNull drops the missing first match when no provider is a card method.
        return listOfNotNull(firstMatch) + remainingMatches
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releasing the binding stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }

    companion object {
        /**
         * Lets Java callers call newInstance as a static method.
         */
        @JvmStatic
        fun newInstance() = TransactionProvidersFragment()
    }
}
