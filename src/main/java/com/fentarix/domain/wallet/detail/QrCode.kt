/*
 * Builds a comma-separated QR string from stored ticket fields, stamped with the current time and
 * a keyed signature. buildQrString reads the clock once through toHexSecondsSince2010 and passes
 * that hex value to buildSignature. buildSignature signs it together with field4 and field3
 * through hmacSha1Base64, using field12 as the key. The slot where field12 would sit therefore
 * holds the signature, and the final slot holds validFrom converted the same way.
 */
package com.fentarix.domain.wallet.detail

import android.text.TextUtils
import android.util.Base64
import app.util.IsoDates
import logging.core.Logger
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.util.Calendar
import java.util.Date
import java.util.TimeZone
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

data class QrCode(
        private val qrFields: QrFields?,
        val validFrom: String,
        val validTo: String
) {

    /**
     * Computing hexNow once keeps slot 9 and the signed payload on the same second; reading the
     * clock twice could split them across a second boundary.
     */
    fun buildQrString(): String {
        val hexNow = toHexSecondsSince2010(Date())
        return arrayOf(
                qrFields?.field0.toString(),
                qrFields?.field1.toString(),
                qrFields?.field2.toString(),
                qrFields?.field3,
                qrFields?.field4,
                qrFields?.field5,
                qrFields?.field6,
                qrFields?.field7,
                qrFields?.field8,
                hexNow, // field 9
                qrFields?.field10.toString(),
                qrFields?.field11,
                qrFields?.run { buildSignature(this, hexNow) },
                qrFields?.field13.toString(),
                toHexSecondsSince2010(IsoDates.parseIso(validFrom))
        ).let {
            TextUtils.join(",", it)
        }
    }

    /**
     * Returns the Base64 HMAC-SHA1 of value, keyed by the UTF-8 bytes of key. It returns null,
     * after logging, when the key is rejected or the algorithm is unavailable; any other exception
     * propagates.
     */
    private fun hmacSha1Base64(value: String, key: String): String? {
        var result: String? = null

        try {
            val signingKey = SecretKeySpec(key.toByteArray(), "HmacSHA1")
            val mac = Mac.getInstance("HmacSHA1")
            mac.init(signingKey)
            val payload = value.toByteArray()
            // Base64.DEFAULT ends its output with a newline, which buildSignature trims off.
            result = Base64.encodeToString(mac.doFinal(payload), Base64.DEFAULT)
        } catch (e: InvalidKeyException) { // NOSONAR
            Logger.error("invalid key " + e.message)
        } catch (e: NoSuchAlgorithmException) { // NOSONAR
            Logger.error("invalid key " + e.message)
        }

        return result
    }

    /**
     * Signs the text field4,hexNow,field3, where a null field appends as "null". Returns null when
     * field12, the key, is null or hashing fails.
     */
    private fun buildSignature(fields: QrFields, hexNow: String): String? {
        val sb = StringBuilder()
        sb.append(fields.field4)
        sb.append(',')
        sb.append(hexNow)
        sb.append(',')
        sb.append(fields.field3)

        return fields.field12
                ?.let { hmacSha1Base64(sb.toString(), it) }
                ?.trim { it <= ' ' }
    }

    /**
     * Counts whole seconds between date and the 2010 reference instant in UTC and returns them as
     * lowercase, unpadded hex. For example, 300.9 seconds after it gives 12c, because the fraction
     * is dropped.
     */
    private fun toHexSecondsSince2010(date: Date): String {
        val instance = Calendar.getInstance()
        // clear() zeroes the hour, minute, second and millisecond that getInstance copied from the
        // current time, so the reference is exactly midnight.
        instance.clear()
        instance.timeZone = TimeZone.getTimeZone("UTC")
        instance.set(2010, Calendar.JANUARY, 1)

        return instance.time.let {
            val millis = date.time - it.time
            java.lang.Long.toHexString(millis / 1000)
        }
    }

    /**
     * Raw ticket values: Int slots default to 0 and String slots to null. field12 is used only as
     * the signing key and is never placed in the output.
     */
    data class QrFields(
            val field0: Int = 0,
            val field1: Int = 0,
            val field2: Int = 0,
            val field3: String? = null,
            val field4: String? = null,
            val field5: String? = null,
            val field6: String? = null,
            val field7: String? = null,
            val field8: String? = null,
            val field9: String? = null,
            val field10: Int = 0,
            val field11: String? = null,
            val field12: String? = null,
            val field13: Int = 0,
            val field14: String? = null

    )
}
