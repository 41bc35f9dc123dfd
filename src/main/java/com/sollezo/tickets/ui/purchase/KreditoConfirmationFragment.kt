/*
 * Builds the pending-payment screen for a Kredito purchase: it fills static Spanish labels, then
 * asks the shared PurchaseViewModel for the Kredito order behind a loading screen and copies the
 * order's fields into the views. It also takes over the activity's bottom bar, pointing the button
 * at onSaveClicked. On Android versions before 10, saving first asks for storage permission, and
 * onRequestPermissionsResult resumes the save once it is granted. The binding exists only between
 * onCreateView and onDestroyView, so the order callback, which can arrive later, checks _binding
 * before it touches any view.
 */
package com.sollezo.tickets.ui.purchase

import android.Manifest
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.FragmentKreditoConfirmationBinding
import com.sollezo.tickets.models.KreditoOrder
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Shown when Kredito leaves the purchase pending: the bank transfer details of the order (bank,
 * CLABE, benefactor, concept, amount and expiration), loaded from the Kredito order of the
 * reservation. The shared bottom button saves the screen as an image.
 */
class KreditoConfirmationFragment : Fragment() {
    companion object {
        const val TAG: String = "KreditoConfirmationFragment"
        /**
         * This must match the code checked in onRequestPermissionsResult.
         */
        private const val REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION = 4324

        @JvmStatic
        fun newInstance() = KreditoConfirmationFragment()
    }

    /**
     * sharedViewModel gives the activity-scoped instances, so the reservation, order and
     * bottom-bar state are shared with the other purchase screens.
     */
    private val purchaseViewModel: PurchaseViewModel by sharedViewModel()
    private val bmDialogViewModel: SollezoDialogViewModel by sharedViewModel()
    private var _binding: FragmentKreditoConfirmationBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentKreditoConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvOxxoPay.text = purchaseViewModel.reservation.value?.event?.name ?: ""
        binding.tvHeader.text = "Tu compra está pendiente de pago"
        binding.tvHeaderMessage.text =
            "Realiza la transferencia con los siguientes datos antes de que expire tu orden para concretar tu compra"
        binding.tvPaymentInfoHeader.text = "Datos para la transferencia"
        binding.tvAmountHeader.text = "Monto a pagar"
        binding.tvBankHeader.text = "Banco"
        binding.tvClabeHeader.text = "CLABE"
        binding.tvBenefactorHeader.text = "Beneficiario"
        binding.tvConceptHeader.text = "Concepto"
        binding.tvStep1.text = "1. Ingresa a tu banca en línea."
        binding.tvStep2.text = "2. Registra la CLABE del beneficiario."
        binding.tvStep3.text = "3. Transfiere el monto exacto con el concepto indicado."
        binding.tvStep4.text = "4. Haz la transferencia antes de la fecha de expiración."
        binding.tvStep5.text = "5. Al recibir tu pago, tus boletos aparecerán en Mis órdenes."

        // Replacing the controller reconfigures the shared bottom bar for this screen, so its
        // button runs onSaveClicked instead of the previous screen's action.
        purchaseViewModel.uiController.value = PurchaseUIController(
            bottomBarVisible = true,
            buttonText = getString(R.string.save),
            buttonEnabled = true,
            buttonAction = ::onSaveClicked
        )

        // The loading screen is dismissed in the callback whatever the result, before the view
        // check, so it never stays up after the view is gone.
        val loadingScreen = LoadingScreen.getInstance(getString(R.string.loading))
        loadingScreen.show(parentFragmentManager, "")
        purchaseViewModel.getKreditoOrder { result ->
            loadingScreen.dismiss()
            // The view may be destroyed before the order arrives, and without this check the
            // binding getter would throw.
            if (_binding == null) return@getKreditoOrder

            // Response and error are handled independently, so if both are set the order is shown
            // and the error dialog also appears.
            result.response?.let { setOrder(it) }
            result.error?.let { error -> bmDialogViewModel.onError(error) }
        }
    }

    private fun setOrder(order: KreditoOrder) {
        // A null amount shows "$0.00", and 1250.5 shows "$1250.50", using the default locale's
        // decimal separator.
        binding.tvAmount.text = "$%.2f".format(order.amount ?: 0f)
        binding.tvBank.text = order.bank ?: ""
        binding.tvClabe.text = order.clabe ?: ""
        binding.tvBenefactor.text = order.benefactor ?: ""
        binding.tvConcept.text = order.concept ?: ""
        // Bank, benefactor and concept rows are hidden when empty, while the amount and CLABE rows
        // always stay visible.
        binding.bankContainer.visibility = if (order.bank.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.benefactorContainer.visibility = if (order.benefactor.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.conceptContainer.visibility = if (order.concept.isNullOrEmpty()) View.GONE else View.VISIBLE
        // The expiration comes in epoch seconds.
        binding.tvExpiration.text = order.expiration?.let {
            // The seconds are multiplied by 1000 because Date takes milliseconds; the month is
            // abbreviated in the device locale, and a null expiration leaves the text empty.
            SimpleDateFormat("'Expira el' dd 'de' MMM yyyy',' HH:mm 'hrs'", Locale.getDefault())
                .format(Date(it * 1000))
        } ?: ""
    }

    /**
     * Only before Android 10 does saving need the storage permission.
     */
    private fun onSaveClicked() {
        // From API 29 (Q) on, no permission check is made and the image is saved directly.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q &&
            ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
            != PackageManager.PERMISSION_GRANTED
        ) {
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION
            )
        } else {
            saveScreenshot()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // A denial or an empty result, as when the request is interrupted, does nothing and shows
        // no message.
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION &&
            grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            saveScreenshot()
        }
    }

    private fun saveScreenshot() {
        // The scroll view's whole content is saved under the "kredito" prefix, and saveReceipt
        // handles the loading screen and the success or error alert.
        saveReceipt(binding.oxxoScrollView, "kredito", bmDialogViewModel, TAG)
    }
}
