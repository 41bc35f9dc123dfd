/*
 * Shows the amount, reference and expiration of an OXXO Pay charge passed in the fragment
 * arguments, and lets the user save the scrollable confirmation as a JPEG in the device's Pictures
 * collection. onViewCreated fills the views and publishes a bottom-bar setup through the shared
 * PurchaseViewModel. Its action either saves at once or asks for write permission, and
 * onRequestPermissionsResult resumes the save once that permission is granted. saveScreenshot
 * renders the view into a bitmap on the main thread, passes it to saveMediaToStorage on the IO
 * dispatcher, then shows a success alert.
 */
package com.sollezo.tickets.ui.purchase

import android.Manifest
import android.content.ContentValues
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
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
import com.sollezo.tickets.databinding.FragmentOxxoPayConfirmationBinding
import com.sollezo.tickets.models.PurchaseResponse
import com.sollezo.tickets.models.PurchaseUIController
import com.sollezo.tickets.viewmodels.PurchaseViewModel
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class OxxoPayConfirmationFragment : Fragment() {
    companion object {
        const val TAG: String = "OxxoPayConfirmationFragment"
        /**
         * Only results carrying this code are handled in onRequestPermissionsResult; any other
         * request code is ignored.
         */
        private const val REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION = 4321
        private const val ARG_OXXO_PAY_CHARGE = "OXXO_PAY_CHARGE"

        @JvmStatic
        fun newInstance(charge: PurchaseResponse) =
            OxxoPayConfirmationFragment().withArguments(ARG_OXXO_PAY_CHARGE to charge)
    }

    /**
     * Read under ARG_OXXO_PAY_CHARGE, the same key newInstance stores the charge with.
     */
    private val purchaseResponse: PurchaseResponse by argument(ARG_OXXO_PAY_CHARGE)
    private val purchaseViewModel: PurchaseViewModel by sharedViewModel()
    private var _binding: FragmentOxxoPayConfirmationBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; the coroutine in saveScreenshot runs in
     * the view lifecycle scope, so its binding reads happen while the view exists.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOxxoPayConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Formatting follows the default locale, so an amount of 150.5 reads "$150.50", or
        // "$150,50" where the comma is the decimal separator.
        binding.tvAmount.text = "$%.2f".format(purchaseResponse.amount)
        // A missing payment or reference leaves the field empty rather than null.
        binding.tvReference.text = purchaseResponse.payment?.reference ?: ""
        // With no expiration the view keeps its layout text; the value is taken as seconds and
        // multiplied into milliseconds, so 3600 becomes 3,600,000.
        purchaseResponse.payment?.expires_at?.let {
            binding.tvExpiration.text = SimpleDateFormat(
                    "'Expira el' dd 'de' MMM yyyy',' HH:mm 'hrs'", Locale.getDefault()
            ).format(Date(getMyLongValue(it) * 1000))
        }
        // The trailing lambda holds the save action: below Q it saves only when
        // WRITE_EXTERNAL_STORAGE is already granted, otherwise it requests it and leaves the save
        // to onRequestPermissionsResult.
        purchaseViewModel.uiController.value = PurchaseUIController(
            bottomBarVisible = true,
            buttonText = getString(R.string.save)
        ) {
            // From Q on no permission is needed; otherwise check if we have the write permission
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
                // Saving the screenshot
                saveScreenshot()
            } else {
                // We need to request the permission
                requestPermissions(
                    arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                    REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        // A denial, or an empty result array from a cancelled prompt, does nothing and shows no
        // message.
        if (
            requestCode == REQUEST_WRITE_EXTERNAL_STORAGE_PERMISSION &&
            (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
        ) {
            // Case: user granted permission
            saveScreenshot()
        }
    }

    // Expiration timestamps arrive untyped; only numeric values are accepted
    private fun getMyLongValue(vararg any: Any?): Long {
        // Reads only the first argument; calling with none makes first() throw
        // NoSuchElementException, and a fractional value such as 12.9 is truncated to 12.
        val value = any.first()
        if (value !is Number) {
            throw Exception("not a number")
        }
        return value.toLong()
    }

    private fun saveScreenshot() {
        // Shown before the coroutine starts, and dismissed on both the success and the IOException
        // path.
        val loadingScreen = LoadingScreen.getInstance(getString(R.string.saving_image))
        loadingScreen.show(parentFragmentManager, "")
        viewLifecycleOwner.lifecycleScope.launch {
            // Taking the screenshot
            run {
                Log.d(TAG, "Saving oxxopay image...")
                // The single child's size is the full content size, not just the visible part; a
                // 1080 by 3000 child needs 1080 × 3000 × 4 = 12,960,000 bytes at ARGB_8888.
                val saveMapheight = binding.oxxoScrollView.getChildAt(0).height
                val mapBitmap =
                    Bitmap.createBitmap(
                        binding.oxxoScrollView.getChildAt(0).width,
                        saveMapheight,
                        Bitmap.Config.ARGB_8888
                    )
                val canvas = Canvas(mapBitmap)
                val drawable = binding.oxxoScrollView.background
                // White, then the background, are painted first because JPEG has no alpha, and
                // unpainted transparent pixels would come out black.
                canvas.drawColor(Color.WHITE)
                drawable?.draw(canvas)
                binding.oxxoScrollView.draw(canvas)
                val saved = try {
                    // Only compression and file output move to the IO dispatcher; drawing the
                    // views stayed on the main thread.
                    withContext(Dispatchers.IO) { saveMediaToStorage(mapBitmap) }
                    true
                } catch (e: IOException) {
                    Log.e(TAG, "Could not save oxxopay image", e)
                    false
                }
                loadingScreen.dismiss()
                // Returning from launch on failure skips the success alert, so a failed save is
                // only logged.
                if (!saved) return@launch
            }
            // The positive button's onBackPressed takes the user off this screen after a
            // successful save.
            bmDialogViewModel.showAlert(
                requireActivity(), DialogSettings(
                type = DialogType.ALERT,
                message = "La imagen se ha guardado con exito",
                cancelable = true,
                positiveButton =
                DialogButton {
                    activity?.onBackPressed()
                })
            )
        }
    }

    /**
     * Millisecond time keeps names distinct between saves; a time of 1234 gives oxxopay_1234.jpg.
     */
    private fun saveMediaToStorage(bitmap: Bitmap) {
        val filename = "oxxopay_${System.currentTimeMillis()}.jpg"
        var imageOutStream: OutputStream? = null
        // On Q and later a MediaStore row is inserted under Pictures and its stream opened; a
        // missing context, failed insert or null stream leaves imageOutStream null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // SDK is Q+
            context?.contentResolver?.let { resolver ->
                val contentValues = ContentValues().apply {
                    put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                    put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }
                val imageUri: Uri? =
                    resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                imageOutStream = imageUri?.let { resolver.openOutputStream(it) }
            }
        } else {
            // Below SDK Q
            val imagePath =
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            val imageFile = File(imagePath, filename)
            // Writes straight into the public Pictures directory; if the file cannot be created
            // this throws FileNotFoundException, an IOException, which saveScreenshot catches.
            imageOutStream = FileOutputStream(imageFile)
        }
        // use closes the stream even if compress throws; a null stream or a false compress result
        // both end in the IOException below.
        val written = imageOutStream?.use {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
        } ?: false
        if (!written) throw IOException("Image could not be written")
    }

    /**
     * Shared with the activity scope like purchaseViewModel; saveScreenshot uses it to show the
     * success alert.
     */
    internal val bmDialogViewModel: SollezoDialogViewModel by sharedViewModel()
}
