package com.sollezo.core.utils

import android.util.Base64

/**
 * Base64 without line breaks, over the UTF-8 bytes of the text.
 */
object EncodeUtil {

    /**
     * Returns null when the text cannot be encoded.
     */
    fun encodeStringToBase64(text: String): String? = try {
        Base64.encodeToString(text.toByteArray(Charsets.UTF_8), Base64.NO_WRAP)
    } catch (exception: Exception) {
        null
    }

    /**
     * Throws IllegalArgumentException when the text is not valid Base64.
     */
    fun decodeBase64ToString(base64: String): String =
        String(Base64.decode(base64, Base64.NO_WRAP), Charsets.UTF_8)
}
