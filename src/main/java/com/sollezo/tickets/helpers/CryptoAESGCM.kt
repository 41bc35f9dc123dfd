/*
 * Encrypts a string with AES-GCM under a Base64-encoded key given at construction, and returns
 * Base64 text of nonce, ciphertext and tag joined together. The key is decoded again on each
 * encrypt call. Any exception in decoding or encryption is printed and turns into a null result
 * instead of propagating.
 */
package com.sollezo.tickets.helpers

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class CryptoAESGCM(private val secret: String) {
    companion object {
        internal const val ENCRYPT_ALGORITHM = "AES/GCM/NoPadding"

        internal const val RANDOM_BYTES_ALGORITHM = "SHA1PRNG"

        internal const val KEY_ALGORITH = "AES"

        internal const val NONCE_BYTES_SIZE = 12

        internal const val TAG_BYTES_SIZE = 16
    }

    /**
     * A decoded key that is not 16, 24 or 32 bytes long passes here but fails in cipher.init,
     * which encrypt's catch turns into null.
     */
    private fun generateKey(base64Key: String): SecretKey? {
        try {
            val decodedKey = Base64.decode(base64Key, Base64.DEFAULT)
            return SecretKeySpec(decodedKey, KEY_ALGORITH)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun encrypt(data: String): String? {
        try {
            val secretKey = generateKey(secret) ?: return null
            val nonce = ByteArray(NONCE_BYTES_SIZE)
            // A fresh random 12-byte nonce is drawn on every call, so repeated encryptions of the
            // same text under one key give different output.
            SecureRandom.getInstanceStrong().nextBytes(nonce)
            // GCMParameterSpec takes the tag length in bits, so 16 bytes becomes 128.
            val gcmParameterSpec = GCMParameterSpec(TAG_BYTES_SIZE * 8, nonce)

            val cipher = Cipher.getInstance(ENCRYPT_ALGORITHM)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, gcmParameterSpec)
            val encryptedData = cipher.doFinal(data.toByteArray(StandardCharsets.UTF_8))
            // The JCA GCM cipher appends the tag to the ciphertext; for 5 bytes of UTF-8 input
            // doFinal returns 21 bytes, sliced here into indices 0..4 and the tag into 5..20.
            val cyphertext = encryptedData.sliceArray(0..encryptedData.size - TAG_BYTES_SIZE - 1)
            val tag = encryptedData.sliceArray(encryptedData.size - TAG_BYTES_SIZE..< encryptedData.size)

            // Output layout: nonce || ciphertext || tag
            return Base64.encodeToString(nonce + cyphertext + tag, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }
}
