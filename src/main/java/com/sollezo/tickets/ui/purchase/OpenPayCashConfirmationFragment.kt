/*
 * Shows the confirmation screen for a cash payment: the charge passed in at creation fills the
 * amount, reference and expiry fields, and a link in step one opens a store map in an external
 * viewer. On view creation the fragment publishes a bottom-bar button through the shared
 * PurchaseViewModel whose action is saveScreenshot. That action draws the scroll view's whole
 * content into a bitmap on the IO dispatcher, then hands it to saveMediaToStorage, which uses a
 * MediaStore insert on Android 10 and later or a direct file write before that. A loading screen
 * covers the save, and a dialog from the shared dialog view model reports success or failure.
 */
package com.sollezo.tickets.ui.purchase

import android.content.ContentValues
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.sollezo.core.extensions.argument
import com.sollezo.core.extensions.withArguments
import com.sollezo.core.ui.dialogs.DialogButton
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.core.viewmodels.LoadingScreen
import com.sollezo.tickets.R
import com.sollezo.tickets.databinding.FragmentOpenpayCashPayConfirmationBinding
import com.sollezo.tickets.models.PurchaseResponse
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import java.io.File
import java.io.FileOutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Fragment responsible for displaying the OpenPay cash payment confirmation screen.
 * Shows payment details and reference number after a cash payment is initiated through OpenPay.
 */
class OpenPayCashConfirmationFragment : Fragment() {

    companion object {
        private const val ARG_OPENPAY_CASH_CHARGE = "OPENPAY_CASH_CHARGE"
        /**
         * Request codes matched in onRequestPermissionsResult; either one leads to a retried save
         * when the first permission is granted.
         */
        private const val REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION = 4321
        private val REQUEST_MEDIA_PERMISSIONS = 4322

        @JvmStatic
        fun newInstance(charge: PurchaseResponse): OpenPayCashConfirmationFragment {
            // The charge is stored in the arguments under ARG_OPENPAY_CASH_CHARGE, where
            // purchaseResponse reads it back, so it is restored with the fragment instead of being
            // held only in a field.
            return OpenPayCashConfirmationFragment().withArguments(
                ARG_OPENPAY_CASH_CHARGE to charge,

                )
        }

        private const val TAG = "OpenPayCashConfirmationFragment"
    }

    private var _binding: FragmentOpenpayCashPayConfirmationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!

    private val purchaseResponse by argument<PurchaseResponse>(ARG_OPENPAY_CASH_CHARGE)

    /**
     * Shared with the host activity's scope, so the uiController value set here drives a bottom
     * bar outside this fragment.
     */
    private val purchaseViewModel by sharedViewModel<PurchaseViewModel>()
    private val bmDialogViewModel by sharedViewModel<SollezoDialogViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOpenpayCashPayConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // For example an amount of 150.5 is shown as $150.50; the format uses the default locale,
        // so the decimal separator can differ by device.
        binding.tvAmount.text = String.format("$%.2f", purchaseResponse.amount)
        binding.tvReference.text = purchaseResponse.payment?.reference ?: ""
        // referenceExpiresAt is in seconds and is multiplied into milliseconds for Date; a null
        // value falls back to 0, which formats as the epoch start, and the month abbreviation
        // follows the device locale.
        binding.tvExpiration.text = SimpleDateFormat(
            "'Expira el' dd 'de' MMM yyyy',' HH:mm 'hrs'",
            Locale.getDefault()
        ).format(Date((purchaseResponse.referenceExpiresAt ?: 0) * 1000L))
        binding.tvHeaderMessage.text =
            "Sólo debes acudir al establecimiento más cercano y seguir los pasos para concretar tu compra"
        binding.tvOxxoPay.text = purchaseViewModel.reservation.value?.event?.name ?: ""

        // Step 1 with clickable link
        val openPayLink = "Encuéntralo aquí"
        val step1BaseText = "1. Acude a uno de los establecimientos autorizados. $openPayLink."
        val spannableStep1 = SpannableString(step1BaseText)
        val ocurrenceClickableSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                val translatedIntent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://docs.openpay.co/docs/mapa-de-tiendas.html?_gl=1*lu5fx7*_gcl_au*MTkxNjMwNDk5MC4xNzM4OTY2Mzgw"),
                )
                startActivity(translatedIntent)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.color =
                    ContextCompat.getColor(requireContext(), R.color.colorPrimary)
                ds.isUnderlineText = true
            }
        }
        // The link text appears once in step1BaseText, so indexOf finds it and the span covers
        // exactly its characters, leaving the closing period unlinked.
        val linkStart = step1BaseText.indexOf(openPayLink)
        spannableStep1.setSpan(
            ocurrenceClickableSpan,
            linkStart,
            linkStart + openPayLink.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        binding.tvStep1.text = spannableStep1
        // Without LinkMovementMethod the TextView would not dispatch taps to the ClickableSpan.
        binding.tvStep1.movementMethod = LinkMovementMethod.getInstance()
        // Replaces the shared bottom-bar state so its button shows the save label and calls
        // saveScreenshot on this fragment.
        purchaseViewModel.uiController.value = PurchaseUIController(
            bottomBarVisible = true,
            buttonText = getString(R.string.save),
            buttonAction = ::saveScreenshot
        )
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION, REQUEST_MEDIA_PERMISSIONS -> {
                // Only the first result is checked; an empty array, as on a cancelled request,
                // leaves the save undone.
                if (grantResults.isNotEmpty()
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED
                ) {
                    saveScreenshot()
                }
            }
            else -> super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    private fun saveScreenshot() {
        val loadingScreen = LoadingScreen.getInstance(getString(R.string.saving_image))
        // The loading screen is dismissed in the finally block, so it closes whether saving
        // succeeds or throws.
        loadingScreen.show(parentFragmentManager, "")
        // Scoped to the view lifecycle, so the coroutine is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    // Take a screenshot of the content
                    Log.d(TAG, "Saving cash payment image...")
                    val scrollView = binding.cashScrollView
                    val content = scrollView.getChildAt(0)
                    // Sized to the child's full laid-out height rather than the visible scroll
                    // viewport, so the whole scrollable content is captured.
                    val bitmap = Bitmap.createBitmap(
                        content.width,
                        content.height,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    // The bitmap starts fully transparent; painting the scroll view's background,
                    // or white when it has none, gives the JPEG an opaque backdrop behind the
                    // content.
                    scrollView.background?.draw(canvas) ?: canvas.drawColor(Color.WHITE)
                    content.draw(canvas)
                    // Save the bitmap to storage
                    saveMediaToStorage(bitmap)
                }
                // Reached only when the IO block finished without throwing; confirming the dialog
                // goes back from this screen.
                bmDialogViewModel.showAlert(
                    context = requireActivity(),
                    settings = DialogSettings(
                        type = DialogType.ALERT,
                        message = "La imagen se ha guardado con éxito",
                        positiveButton = DialogButton(onClick = { activity?.onBackPressed() }),
                        cancelable = false
                    )
                )
            } catch (e: Exception) {
                Log.e(TAG, "Error saving screenshot", e)
                // Any exception from drawing or writing, including a file that cannot be opened,
                // ends here.
                bmDialogViewModel.showAlert(
                    context = requireActivity(),
                    settings = DialogSettings(
                        type = DialogType.ALERT,
                        message = "Error al guardar la imagen",
                        cancelable = false
                    )
                )
            } finally {
                loadingScreen.dismiss()
            }
        }
    }

    internal fun saveMediaToStorage(bitmap: Bitmap) {
        // The millisecond timestamp gives each save its own file name.
        val filename = "cash_payment_${System.currentTimeMillis()}.jpg"
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            saveImageAndroid10AndAbove(filename, bitmap)
        } else {
            saveImageBelowAndroid10(filename, bitmap)
        }
    }

    private fun saveImageAndroid10AndAbove(filename: String, bitmap: Bitmap) {
        // Without an attached context the method returns without writing and without throwing.
        val resolver = context?.contentResolver ?: return
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
            // The Pictures relative path places the image in the shared Pictures collection.
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
        }
        // insert returns null when the row cannot be created; then nothing is written.
        val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        imageUri?.let {
            // use closes the stream after compress, which writes the JPEG at quality 100.
            resolver.openOutputStream(it)?.use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }
        }
    }

    private fun saveImageBelowAndroid10(filename: String, bitmap: Bitmap) {
        // Writes straight to the public Pictures directory; an exception from FileOutputStream
        // propagates to the catch block in saveScreenshot.
        val directory =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        val file = File(directory, filename)
        FileOutputStream(file).use { outputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so the destroyed view hierarchy is not retained while the fragment
        // itself lives on.
        _binding = null
    }
}
