/*
 * Fills the screen from the PurchaseResponse passed as an argument and the event of the shared
 * reservation, then points the purchase's bottom button at onSaveClicked. On Android 10 and later,
 * saving goes straight to saveReceipt. Before that, it first checks the write storage permission;
 * when the permission is missing, it asks for it and saves only once onRequestPermissionsResult
 * sees it granted. A denied permission ends with nothing saved and no message.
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
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.withArguments
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.FragmentConektaSpeiConfirmationBinding
import com.sollezo.tickets.models.PurchaseResponse
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * The bank transfer (SPEI) reference of a Conekta purchase: amount, CLABE reference and its
 * expiration. The order stays pending until the transfer arrives. The shared bottom button saves
 * the screen as an image.
 */
class ConektaSpeiConfirmationFragment : Fragment() {
    companion object {
        /**
         * Also passed to saveReceipt as its tag.
         */
        const val TAG: String = "ConektaSpeiConfirmationFragment"
        /**
         * This must match the code checked in onRequestPermissionsResult.
         */
        private const val REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION = 4323
        /**
         * Key under which newInstance stores the charge and from which purchaseResponse reads it.
         */
        private const val ARG_SPEI_CHARGE = "SPEI_CHARGE"

        @JvmStatic
        fun newInstance(charge: PurchaseResponse) =
            ConektaSpeiConfirmationFragment().withArguments(ARG_SPEI_CHARGE to charge)
    }

    /**
     * Read from the arguments, so the fragment must be created through newInstance.
     */
    private val purchaseResponse: PurchaseResponse by argument(ARG_SPEI_CHARGE)
    private val purchaseViewModel: PurchaseViewModel by sharedViewModel()
    private val bmDialogViewModel: SollezoDialogViewModel by sharedViewModel()
    private var _binding: FragmentConektaSpeiConfirmationBinding? = null
    /**
     * This is valid only between onCreateView and onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentConektaSpeiConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropped so the fragment holds no view between onDestroyView and a new onCreateView.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The header shows the reservation's event name, or nothing when there is no reservation
        // or event.
        binding.tvOxxoPay.text = purchaseViewModel.reservation.value?.event?.name ?: ""
        binding.tvHeader.text = "Transferencia SPEI"
        binding.tvHeaderMessage.text =
            "Realiza la transferencia desde tu banca en línea antes de que expire la referencia para concretar tu compra"
        binding.tvPaymentInfoHeader.text = "Datos para la transferencia"
        binding.tvAmountHeader.text = "Monto a pagar"
        binding.tvReferenceHeader.text = "CLABE"
        // Two decimals: 1234.5 shows as "$1234.50", and a null amount as "$0.00".
        binding.tvAmount.text = "$%.2f".format(purchaseResponse.amount ?: 0f)
        binding.tvReference.text = purchaseResponse.payment?.reference ?: ""

        // The reference expiration comes in epoch seconds, from the payment or the response.
        val expiresAt = purchaseResponse.payment?.expires_at
            ?: purchaseResponse.referenceExpiresAt?.toLong()
        // Seconds are turned into milliseconds before formatting in the device's locale and time
        // zone, giving text of the form "Expira el DD de MMM YYYY, HH:mm hrs". With neither value
        // the line stays empty.
        binding.tvExpiration.text = expiresAt?.let {
            SimpleDateFormat("'Expira el' dd 'de' MMM yyyy',' HH:mm 'hrs'", Locale.getDefault())
                .format(Date(it * 1000))
        } ?: ""

        binding.tvStep1.text = "1. Ingresa a tu banca en línea."
        binding.tvStep2.text = "2. Registra la CLABE como nueva cuenta de destino."
        binding.tvStep3.text = "3. Transfiere el monto exacto de tu compra."
        binding.tvStep4.text = "4. Usa la CLABE antes de la fecha de expiración."
        binding.tvStep5.text = "5. Al recibir tu pago, tus boletos aparecerán en Mis órdenes."

        // Set on each view creation, so coming back to this screen restores the save button.
        purchaseViewModel.uiController.value = PurchaseUIController(
            bottomBarVisible = true,
            buttonText = getString(R.string.save),
            buttonEnabled = true,
            buttonAction = ::onSaveClicked
        )
    }

    /**
     * Only before Android 10 does saving need the storage permission.
     */
    private fun onSaveClicked() {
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
        // Only a grant as the first result of this request code saves; any other result is
        // ignored.
        if (requestCode == REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION &&
            grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            saveScreenshot()
        }
    }

    private fun saveScreenshot() {
        // The scroll view is handed to saveReceipt, together with "spei", the dialog view model
        // and TAG.
        saveReceipt(binding.oxxoScrollView, "spei", bmDialogViewModel, TAG)
    }
}
