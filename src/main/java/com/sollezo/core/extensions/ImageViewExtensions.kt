/*
 * Draws a barcode for the given text into an ImageView at the view's own size and strips the white
 * border around it.
 */
package com.sollezo.core.extensions

import android.graphics.Bitmap
import android.util.Log
import android.widget.ImageView
import com.sollezo.core.utils.BarcodeUtil
import com.google.zxing.BarcodeFormat

fun ImageView.showBarcode(text: String, barcodeFormat: BarcodeFormat) {
    // post runs the block on the UI thread after pending layout, so width and height hold the
    // measured size of the view.
    post {
        var barcode: Bitmap? = null

        try {
            barcode = BarcodeUtil.encodeAsBitmap(
                contents = text,
                format = barcodeFormat,
                width = width,
                height = height
            )
        } catch (exception: Exception) {
            // Barcode could not be encoded; record the cause
            Log.w("ImageViewBarcode", "Barcode encoding failed", exception)
        }

        // When encoding fails, the barcode stays null and the view keeps whatever image it already
        // had.
        if (barcode != null) {
            val barcodeWithoutWhiteBorder = BarcodeUtil.removeWhiteBorder(barcode)
            setImageBitmap(barcodeWithoutWhiteBorder)
        }
    }
}
