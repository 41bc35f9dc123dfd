/*
 * Runs the Fan ID screen through a full cycle. An image without a QR is refused, while an image
 * holding the QR of fanId is accepted and stored Base64-encoded in SollezoMemoryService. Reopening
 * the screen then shows the stored ID, and the remove action clears it and finishes the screen.
 * Images are built on the JVM with zxing and ImageIO and served through the shadow content
 * resolver as the photo picker's result. The shown QR is decoded back from the ImageView's bitmap
 * to compare its text. One button, btnPay, uploads while nothing is stored and removes once
 * something is.
 */
package com.prilero.prilero

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.google.zxing.BarcodeFormat
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.google.zxing.qrcode.QRCodeWriter
import com.sollezo.core.services.SollezoMemoryService
import com.sollezo.core.ui.auth.FanIdActivity
import java.awt.image.BufferedImage
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.util.Base64
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Fan ID (FanIdActivity): pick an image, read its QR, keep and show it, remove it. */
class FanIdTest : AppTest() {

    /**
     * The text put into the picked QR; both the stored value and the redrawn QR must decode to it.
     */
    private val fanId = "FANLIGA-MX-000123456"

    @Test
    fun thePickedImageQrIsKeptShownAndRemoved() {
        signIn(ANA_PHONE)
        val main = start<FragmentActivity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        main.findViewById<View>(R.id.menuAccount).performClick()
        waitFor("the Fan ID entry") { main.findViewById<View>(R.id.llfanid)?.isShown == true }
        main.findViewById<View>(R.id.llfanid).performClick()
        // Declared var because the screen is replaced by a fresh activity after finish.
        var screen = start<FanIdActivity>(shadowOf(main).nextStartedActivity)
        assertEquals("Subir imagen de Fan ID", screen.findViewById<TextView>(R.id.btnPay).text.toString())
        assertFalse(screen.findViewById<View>(R.id.llQrWrapper).isShown)

        // An image without a QR code: an error, nothing kept.
        pick(screen, png(null))
        // The error is recognised by its title view being shown; the dialog's texts go into the
        // failure message.
        assertTrue(dialogTexts().toString(), ShadowDialog.getLatestDialog().findViewById<View>(R.id.tvErrorModalTextTitle).isShown)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnErrorAccept).performClick()
        assertEquals("", SollezoMemoryService(app).bmUserFanId)
        assertFalse(screen.findViewById<View>(R.id.llQrWrapper).isShown)

        // The Fan ID card's QR: kept (Base64) and shown as a QR of the same text.
        pick(screen, png(fanId))
        assertEquals("¡Éxito!", ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.tvSuccessModalTextTitle).text.toString())
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.btnSuccessAccept).performClick()
        // The stored value is Base64 of the text, so decoding it with java.util.Base64 must give
        // fanId back.
        assertEquals(fanId, String(Base64.getDecoder().decode(SollezoMemoryService(app).bmUserFanId)))
        assertShowsQr(screen)
        screen.finish()

        // Opened again, the screen shows the kept Fan ID; removing it empties the screen and closes it.
        screen = start(Intent(app, FanIdActivity::class.java))
        assertShowsQr(screen)
        screen.findViewById<View>(R.id.btnPay).performClick()
        val warning = ShadowDialog.getLatestDialog()
        assertEquals("¿Eliminar Fan ID?", warning.findViewById<TextView>(R.id.tvWarningModalTextTitle).text.toString())
        warning.findViewById<View>(R.id.btnWarningAccept).performClick()
        assertEquals("", SollezoMemoryService(app).bmUserFanId)
        // isFinishing turns true once finish() has been called on the screen.
        assertTrue(screen.isFinishing)
    }

    // ---- helpers ----

    /** Taps the upload button and answers the photo picker with the image. */
    private fun pick(screen: FanIdActivity, image: ByteArray) {
        val upload = screen.findViewById<View>(R.id.btnPay)
        assertTrue(upload.isShown && upload.isEnabled)
        upload.performClick()
        // The upload click must have launched the photo picker for a result; the test reads that
        // pending request.
        val picker = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_PICK_IMAGES, picker.intent.action)
        // The URI ends in the image's byte size, so the two picked images get different URIs, and
        // the shadow resolver serves these bytes for it.
        val uri = Uri.parse("content://media/picker/0/com.android.providers.media.photopicker/media/${image.size}")
        shadowOf(app.contentResolver).registerInputStreamSupplier(uri) { ByteArrayInputStream(image) }
        // Delivering RESULT_OK with the URI as data answers the pending pick request.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))
        // The wait ends once the upload button is enabled, the test's sign that the picked image
        // was handled.
        waitFor("the picked image") { upload.isEnabled }
    }

    private fun assertShowsQr(screen: FanIdActivity) {
        assertEquals("Eliminar Fan ID", screen.findViewById<TextView>(R.id.btnPay).text.toString())
        assertTrue(screen.findViewById<View>(R.id.llQrWrapper).isShown)
        val qr = screen.findViewById<ImageView>(R.id.imgQrFanId)
        // The QR may not be set right away; the wait ends once the ImageView holds a
        // BitmapDrawable.
        waitFor("the QR drawn") { qr.drawable is BitmapDrawable }
        assertEquals(fanId, readQr((qr.drawable as BitmapDrawable).bitmap))
    }

    /** A PNG photo: the QR code of the text (made with zxing), or a blank card when the text is null. */
    private fun png(text: String?): ByteArray {
        // The image is 300×300 pixels, and QRCodeWriter scales its matrix to this size.
        val size = 300
        val image = BufferedImage(size, size, BufferedImage.TYPE_INT_RGB)
        val matrix = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, size, size) }
        for (y in 0 until size) for (x in 0 until size) {
            // Each set module becomes black and every other pixel white; with null text the whole
            // image is white, so it holds no QR.
            image.setRGB(x, y, if (matrix != null && matrix[x, y]) 0x000000 else 0xFFFFFF)
        }
        // ImageIO encodes the BufferedImage as PNG bytes in memory.
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    private fun readQr(bitmap: Bitmap): String {
        val pixels = IntArray(bitmap.width * bitmap.height)
        // getPixels fills ARGB ints row by row with a stride of the width, the layout
        // RGBLuminanceSource takes. HybridBinarizer then thresholds them before QRCodeReader
        // decodes, and decode throws when no QR is found.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))).text
    }

    /**
     * Returns the latest dialog's texts, or an empty list when there is no dialog, window or decor
     * view.
     */
    private fun dialogTexts(): List<String> = ShadowDialog.getLatestDialog()?.window?.decorView?.let { texts(it) }.orEmpty()
}
