package com.sollezo.tickets.ui.purchase

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.util.Log
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.sollezo.core.ui.dialogs.DialogButton
import com.sollezo.core.ui.dialogs.DialogSettings
import com.sollezo.core.ui.dialogs.DialogType
import com.sollezo.core.viewmodels.LoadingScreen
import com.sollezo.core.viewmodels.SollezoDialogViewModel
import com.sollezo.tickets.R
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Saves the whole content of a payment reference screen, not only the visible part, as a JPEG in
 * the public Pictures folder: through MediaStore from Android 10, as a file before it (which needs
 * WRITE_EXTERNAL_STORAGE). The view is drawn on the calling (main) thread and written on IO.
 * Throws when the content can't be drawn or written.
 */
internal suspend fun saveReceiptImage(context: Context, scrollView: ScrollView, filePrefix: String) {
    val content = scrollView.getChildAt(0)
    val bitmap = Bitmap.createBitmap(content.width, content.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    // JPEG has no alpha, so white is painted first, then the background over it.
    canvas.drawColor(Color.WHITE)
    scrollView.background?.draw(canvas)
    content.draw(canvas)

    val filename = "${filePrefix}_${System.currentTimeMillis()}.jpg"
    withContext(Dispatchers.IO) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val contentValues = ContentValues().apply {
                put(MediaStore.MediaColumns.DISPLAY_NAME, filename)
                put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg")
                put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
            val resolver = context.contentResolver
            val imageUri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
                ?: throw IllegalStateException("No se pudo crear la imagen")
            resolver.openOutputStream(imageUri)?.use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }
        } else {
            val directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
            FileOutputStream(File(directory, filename)).use { outputStream ->
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream)
            }
        }
    }
}

/**
 * Saves a reference screen's image behind a loading screen, then tells the user how it went; the
 * success alert's button leaves the screen.
 */
internal fun Fragment.saveReceipt(
    scrollView: ScrollView,
    filePrefix: String,
    dialogViewModel: SollezoDialogViewModel,
    tag: String
) {
    val loadingScreen = LoadingScreen.getInstance(getString(R.string.saving_image))
    loadingScreen.show(parentFragmentManager, "")
    viewLifecycleOwner.lifecycleScope.launch {
        try {
            saveReceiptImage(requireContext(), scrollView, filePrefix)
            dialogViewModel.showAlert(
                requireActivity(),
                DialogSettings(
                    type = DialogType.ALERT,
                    message = "La imagen se ha guardado con éxito",
                    positiveButton = DialogButton(onClick = { activity?.onBackPressed() })
                )
            )
        } catch (e: Exception) {
            Log.e(tag, "Error saving screenshot", e)
            dialogViewModel.showAlert(
                requireActivity(),
                DialogSettings(
                    type = DialogType.ALERT,
                    message = "Error al guardar la imagen"
                )
            )
        } finally {
            loadingScreen.dismiss()
        }
    }
}
