/*
 * Keeps a PersistableVariantAndValidity in a text column as encrypted JSON. Encode serializes with
 * Moshi before encrypting, and decode undoes the two steps in reverse order. Both directions
 * therefore need the same EncryptedStringCache.
 */
package com.fentarix.data.common.database.converters

import com.squareup.sqldelight.ColumnAdapter
import app.di.util.EncryptedStringCache
import com.fentarix.data.ticket.PersistableVariantAndValidity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class PersistableVariantAndValidityConverter(moshi: Moshi, encryption: EncryptedStringCache) :
    ColumnAdapter<Encryptable<PersistableVariantAndValidity>, String> {

    /**
     * The lazy adapter is built on the first encode or decode, not at construction.
     */
    private val jsonAdapter: JsonAdapter<PersistableVariantAndValidity?> by lazy { moshi.adapter(
        PersistableVariantAndValidity::class.java)
    }
    private val encryption = encryption

    override fun decode(databaseValue: String): Encryptable<PersistableVariantAndValidity> {
        val decrypted = encryption.decrypt(databaseValue)
        return jsonAdapter.fromJson(decrypted)!!.toEncryptable()
    }

    override fun encode(value: Encryptable<PersistableVariantAndValidity>): String {
        return jsonAdapter.toJson(value.value)
            .let(encryption::encrypt)
    }
}
