/*
 * Stores ActivationDetails in a text column as encrypted JSON. Encode serializes the wrapped value
 * with Moshi and then encrypts it. Decode reverses that order, decrypting first and then parsing.
 */
package com.fentarix.data.common.database.converters

import com.squareup.sqldelight.ColumnAdapter
import app.di.util.EncryptedStringCache
import com.fentarix.data.wallet.ActivationDetails
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class ActivationDetailsConverter(moshi: Moshi, encryption: EncryptedStringCache) :
    ColumnAdapter<Encryptable<ActivationDetails>, String> {

    private val jsonAdapter: JsonAdapter<ActivationDetails?> by lazy { moshi.adapter(ActivationDetails::class.java) }
    private val encryption = encryption

    override fun decode(databaseValue: String): Encryptable<ActivationDetails> {
        val decrypted = encryption.decrypt(databaseValue)
        // A stored JSON null parses to null, and the non-null assertion then throws.
        return jsonAdapter.fromJson(decrypted)!!.toEncryptable()
    }

    override fun encode(value: Encryptable<ActivationDetails>): String {
        return jsonAdapter.toJson(value.value)
            .let(encryption::encrypt)
    }
}
