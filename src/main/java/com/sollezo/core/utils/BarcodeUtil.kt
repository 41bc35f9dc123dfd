package com.sollezo.core.utils

import android.content.ContentResolver
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.EncodeHintType
import com.google.zxing.MultiFormatWriter
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.BitMatrix
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

/**
 * Draws barcodes and QR codes as bitmaps (black on white) and reads QR codes from images.
 */
object BarcodeUtil {

    /**
     * Throws WriterException or IllegalArgumentException when the contents cannot be drawn in
     * this format.
     */
    fun encodeAsBitmap(contents: String, format: BarcodeFormat, width: Int, height: Int): Bitmap? {
        val hints = mapOf(EncodeHintType.CHARACTER_SET to Charsets.UTF_8.name())
        val bitMatrix = MultiFormatWriter().encode(contents, format, width, height, hints)
        return bitMatrixToBitmap(bitMatrix)
    }

    /**
     * Crops the bitmap to the smallest rectangle holding every non-white pixel. A bitmap that is
     * all white is returned as it is.
     */
    fun removeWhiteBorder(bitmap: Bitmap): Bitmap {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

        var left = width
        var top = height
        var right = -1
        var bottom = -1
        for (y in 0 until height) {
            for (x in 0 until width) {
                if (pixels[y * width + x] != Color.WHITE) {
                    if (x < left) left = x
                    if (x > right) right = x
                    if (y < top) top = y
                    if (y > bottom) bottom = y
                }
            }
        }

        if (right < 0) return bitmap
        return Bitmap.createBitmap(bitmap, left, top, right - left + 1, bottom - top + 1)
    }

    /**
     * Returns null when the uri cannot be opened or is not an image.
     */
    fun uriToBitmap(resolver: ContentResolver, uri: Uri): Bitmap? = try {
        resolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
    } catch (exception: Exception) {
        null
    }

    /**
     * Returns the text of the QR code in the image, or null when none can be read.
     */
    fun readQRCodeFromBitmap(bitmap: Bitmap): String? {
        val width = bitmap.width
        val height = bitmap.height
        val pixels = IntArray(width * height)
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height)

        val binaryBitmap = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(width, height, pixels)))
        val hints = mapOf(DecodeHintType.TRY_HARDER to true)
        return try {
            QRCodeReader().decode(binaryBitmap, hints).text
        } catch (exception: Exception) {
            null
        }
    }

    /**
     * Draws the content as a width x height QR code inside a white margin of margin pixels.
     * Returns null when there is no content or it cannot be drawn.
     */
    fun generateQRCode(content: String?, width: Int, height: Int, margin: Int): Bitmap? {
        if (content.isNullOrEmpty()) return null

        return try {
            val hints = mapOf(
                EncodeHintType.CHARACTER_SET to Charsets.UTF_8.name(),
                EncodeHintType.MARGIN to 0
            )
            val codeWidth = (width - 2 * margin).coerceAtLeast(1)
            val codeHeight = (height - 2 * margin).coerceAtLeast(1)
            val bitMatrix = MultiFormatWriter().encode(content, BarcodeFormat.QR_CODE, codeWidth, codeHeight, hints)

            val pixels = IntArray(width * height) { Color.WHITE }
            for (y in 0 until bitMatrix.height) {
                for (x in 0 until bitMatrix.width) {
                    val targetX = x + margin
                    val targetY = y + margin
                    if (bitMatrix[x, y] && targetX in 0 until width && targetY in 0 until height) {
                        pixels[targetY * width + targetX] = Color.BLACK
                    }
                }
            }
            Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
        } catch (exception: Exception) {
            null
        }
    }

    private fun bitMatrixToBitmap(bitMatrix: BitMatrix): Bitmap {
        val width = bitMatrix.width
        val height = bitMatrix.height
        val pixels = IntArray(width * height)
        for (y in 0 until height) {
            val offset = y * width
            for (x in 0 until width) {
                pixels[offset + x] = if (bitMatrix[x, y]) Color.BLACK else Color.WHITE
            }
        }
        return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
    }
}
