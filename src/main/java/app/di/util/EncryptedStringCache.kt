/*
 * Encrypts and decrypts strings with an AES-GCM key held in the Android Keystore, storing each
 * result as Base64 of a 4-byte IV length, the IV and the cipher text. Both methods run on one
 * single-thread scheduler and block the caller until done, sharing one lazily built Cipher under
 * synchronized. Plaintexts are kept in an LruCache keyed by the IV's content hash, so repeat
 * decryptions can skip the cipher.
 */
package app.di.util

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import android.util.LruCache
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.nio.ByteBuffer
import java.security.KeyStore
import java.util.concurrent.Executors
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec

class EncryptedStringCache {

    /**
     * One worker thread, so calls from any thread run one at a time, in submission order.
     */
    private val scheduler = Schedulers.from(Executors.newSingleThreadExecutor())

    private val cipher by lazy(CipherFactory)

    /**
     * Keeps up to 1000 plaintexts; least recently used entries are evicted first.
     */
    private val cache = LruCache<Int, String>(1000)
    private val secretKey by lazy(KeyStoreProvider)

    fun decrypt(value: String): String {
        return Single.fromCallable {
            val data = ByteBuffer.wrap(Base64.decode(value, Base64.DEFAULT))
            // Reads the big-endian length that encrypt writes; a value outside 12..16 makes
            // require throw IllegalArgumentException before an array is sized from it.
            val length = data.int
            require(length in 12..16) { "Invalid iv length: $length" }
            val iv = ByteArray(length)
            data.get(iv)

            // A hit returns the stored plaintext without decrypting, so the result depends only on
            // the IV's hash.
            var result = cache.get(iv.contentHashCode())
            if (result != null) {
                return@fromCallable result
            }

            val cipherText = ByteArray(data.remaining())
            data.get(cipherText)

            synchronized(cipher) {
                // 128 is the GCM tag length in bits; doFinal checks the tag and throws if the
                // cipher text or IV was altered.
                cipher.init(
                    Cipher.DECRYPT_MODE,
                    secretKey,
                    GCMParameterSpec(128, iv)
                )

                result = String(cipher.doFinal(cipherText))
                cache.put(iv.contentHashCode(), result)
            }

            result!!
        }
            .subscribeOn(scheduler)
            .blockingGet()
    }

    fun encrypt(value: String): String = Single.fromCallable {
        synchronized(cipher) {
            val data = value.toByteArray(Charsets.UTF_8)

            // No IV is supplied, so the provider generates a random one, which the key requires,
            // and cipher.iv reads it back after doFinal.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey)
            val cipherText = cipher.doFinal(data)
            val ivData = cipher.iv

            // Layout: iv length (4 bytes), iv, cipher text
            val result = ByteBuffer.allocate(4 + ivData.size + cipherText.size).also {
                // Example: 5 UTF-8 bytes encrypt to 21 bytes including the 16-byte tag; with a
                // 12-byte IV the buffer is 4 + 12 + 21 = 37 bytes.
                it.putInt(ivData.size)
                it.put(ivData)
                it.put(cipherText)
            }.let { buffer ->
                Base64.encodeToString(buffer.array(), Base64.DEFAULT)
            }

            cache.put(ivData.contentHashCode(), value)
            result
        }
    }
        .subscribeOn(scheduler)
        .blockingGet()

    private object CipherFactory : () -> Cipher {

        override fun invoke() = Cipher.getInstance("AES/GCM/NoPadding")
    }

    private object KeyStoreProvider : () -> SecretKey {

        override fun invoke(): SecretKey {
            val keyStore = KeyStore.getInstance("AndroidKeyStore").also { it.load(null) }
            // Reuses the stored key when the alias exists, so values from earlier runs stay
            // decryptable.
            return if (!keyStore.containsAlias("goahead-db")) {
                val keyGen = KeyGenerator.getInstance("AES", "AndroidKeyStore")
                keyGen.init(
                    KeyGenParameterSpec.Builder(
                        "goahead-db",
                        KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                    )
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .setRandomizedEncryptionRequired(true)
                        .build()
                )

                keyGen.generateKey()
            } else {
                keyStore.getKey("goahead-db", null) as SecretKey
            }
        }
    }
}
