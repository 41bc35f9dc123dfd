package com.sollezo.tickets.ui.purchase

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.widget.ScrollView
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.Dispatchers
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
    // JPEG has no alpha, so the background is painted first, white when there is none.
    scrollView.background?.draw(canvas) ?: canvas.drawColor(Color.WHITE)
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
