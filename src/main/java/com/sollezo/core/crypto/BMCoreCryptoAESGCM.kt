/*
 * Encrypts and decrypts UTF-8 strings with AES in GCM mode, using a key decoded from the Base64
 * secret given to the constructor, and returns Base64 text. encrypt draws a fresh 12-byte nonce on
 * each call and emits nonce, ciphertext and 16-byte tag in that order; decrypt splits that same
 * layout apart, so the two must change together. Any failure, including a bad key or a failed tag
 * check, is printed and turned into null rather than thrown.
 */
package com.sollezo.core.crypto

import android.util.Base64
import java.nio.charset.StandardCharsets
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

class BMCoreCryptoAESGCM(private val secret: String) {

    companion object {
        const val KEY_ALGORITH = "AES"
        const val ENCRYPT_ALGORITHM = "AES/GCM/NoPadding"
        const val RANDOM_BYTES_ALGORITHM = "SHA1PRNG"
        const val NONCE_BYTES_SIZE = 12
        const val TAG_BYTES_SIZE = 16
    }


    /**
     * The secret is decoded again on every call. A decode failure gives null, which encrypt and
     * decrypt return as their own result.
     */
    private fun generateKey(base64Key: String): SecretKey? {
        return try {
            SecretKeySpec(Base64.decode(base64Key, Base64.DEFAULT), KEY_ALGORITH)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun encrypt(data: String): String? {
        return try {
            val secretKey = generateKey(secret) ?: return null
            val nonce = ByteArray(NONCE_BYTES_SIZE)
            val random = SecureRandom.getInstanceStrong()
            random.nextBytes(nonce)
            // The 128-bit tag length equals TAG_BYTES_SIZE (16 bytes), and the slicing below
            // depends on that match.
            val spec = GCMParameterSpec(128, nonce)
            val cipher = Cipher.getInstance(ENCRYPT_ALGORITHM)
            cipher.init(Cipher.ENCRYPT_MODE, secretKey, spec)
            val resultInByteArray = cipher.doFinal(data.toByteArray(StandardCharsets.UTF_8))
            // doFinal returns the ciphertext with the tag appended, so the tag is the last 16
            // bytes. For example, a 5-byte input gives 21 bytes, split at index 5.
            val initIndexTag = resultInByteArray.size - TAG_BYTES_SIZE
            val encryptInByteArray = resultInByteArray.sliceArray(0..<initIndexTag)
            val tagInByteArray = resultInByteArray.sliceArray(initIndexTag..<resultInByteArray.size)
            // Output layout: nonce + ciphertext + tag
            val resultEncrypt = nonce + encryptInByteArray + tagInByteArray
            Base64.encodeToString(resultEncrypt, Base64.DEFAULT)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    fun decrypt(encryptedData: String): String? {
        return try {
            val secretKey = generateKey(secret) ?: return null
            val encryptData = Base64.decode(encryptedData, Base64.DEFAULT)
            // Input needs at least 28 decoded bytes (12 nonce plus 16 tag). Shorter input ends in
            // an exception and a null result.
            val nonce = encryptData.sliceArray(0 until NONCE_BYTES_SIZE)
            val data =
                encryptData.sliceArray(NONCE_BYTES_SIZE until (encryptData.size - TAG_BYTES_SIZE))
            val tag = encryptData.sliceArray((encryptData.size - TAG_BYTES_SIZE) until encryptData.size)
            val spec = GCMParameterSpec(128, nonce)
            val cipher = Cipher.getInstance(ENCRYPT_ALGORITHM)
            cipher.init(Cipher.DECRYPT_MODE, secretKey, spec)
            // Cipher expects the tag right after the ciphertext, so the two slices are joined back
            // in that order; doFinal then checks the tag before returning the plaintext.
            val entryData = data + tag
            val decryptedData = cipher.doFinal(entryData)
            val stringDecrypted = String(decryptedData, StandardCharsets.UTF_8)
            stringDecrypted
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
