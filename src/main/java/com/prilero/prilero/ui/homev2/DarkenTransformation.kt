/*
 * Glide transformation that copies the loaded image and draws a translucent black rectangle over
 * all of it, darkening it by darkenFactor. Equality, hash and disk cache key each combine a fixed
 * ID with the factor, so cached results are kept per factor.
 */
package com.prilero.prilero.ui.homev2

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.bumptech.glide.util.Util
import java.nio.ByteBuffer
import java.security.MessageDigest
import kotlin.text.Charsets

/*  Clase que permite oscurecer un drawable una vez que es cargado en el imageView */
class DarkenTransformation(private val darkenFactor: Float): BitmapTransformation() {

    private val ID = "com.prilero.prilero.DarkenTransformation"
    private val ID_BYTES = ID.toByteArray(Charsets.UTF_8)

    /**
     * Adds the float's four bytes, so different factors give different keys.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        messageDigest.update(ID_BYTES)
        messageDigest.update(ByteBuffer.allocate(4).putFloat(darkenFactor).array())
    }

    override fun equals(other: Any?): Boolean =
        other is DarkenTransformation && other.darkenFactor == darkenFactor

    override fun hashCode(): Int = Util.hashCode(ID.hashCode(), Util.hashCode(darkenFactor))

    override fun transform(pool: BitmapPool, toTransform: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        // The output takes the source's own size and config. outWidth, outHeight and the pool are
        // not used.
        val darkenedBitmap = Bitmap.createBitmap(toTransform.width, toTransform.height, toTransform.config)

        val canvas = Canvas(darkenedBitmap)
        canvas.drawBitmap(toTransform, 0f, 0f, null)

        val paint = Paint().apply {
            // Alpha is the factor scaled by 255 and truncated, so 0.5 gives 127, about half dark.
            color = Color.argb((darkenFactor * 255).toInt(), 0, 0, 0)
        }

        canvas.drawRect(0f, 0f, toTransform.width.toFloat(), toTransform.height.toFloat(), paint)
        return darkenedBitmap
    }

}
