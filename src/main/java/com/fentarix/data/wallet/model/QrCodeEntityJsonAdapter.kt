/*
 * Reads and writes QrCodeEntity JSON, passing the nested qr object through the QrFieldsEntity
 * adapter and both validity strings through a nullable String adapter. Because validFrom and
 * validTo have defaults, fromJson records in a bit mask which of those keys appeared. It then
 * builds the object through Kotlin's default-arguments constructor, which takes that mask. The
 * constructor is found by reflection on first use and cached.
 */
package com.fentarix.data.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QrCodeEntityJsonAdapter(moshi: Moshi) : JsonAdapter<QrCodeEntity>() {
    private val options: JsonReader.Options = JsonReader.Options.of("qr", "validFrom", "validTo")
    
    private val qrFieldsEntityAdapter: JsonAdapter<QrFieldsEntity> = moshi.adapter(QrFieldsEntity::class.java, emptySet(), "qrFields")
    
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "validFrom")

    /**
     * Volatile so that a constructor found on one thread becomes visible to the others; a race
     * only repeats the lookup.
     */
    @Volatile
    private var constructorRef: Constructor<QrCodeEntity>? = null

    override fun toString(): String = buildString(34) {
            append("GeneratedJsonAdapter(").append("QrCodeEntity").append(')')
        }

    override fun fromJson(reader: JsonReader): QrCodeEntity {
        // A cleared bit marks a defaulted parameter that was present in the JSON
        var mask0 = -1
        var qrFields: QrFieldsEntity? = null
        var validFrom: String? = null
        var validTo: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> qrFields = qrFieldsEntityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("qrFields", "qr", reader)
                1 -> {
                    validFrom = nullableStringAdapter.fromJson(reader)
                    // Clears bit 1, which belongs to the second constructor parameter: -1 becomes
                    // 0xfffffffd, telling the constructor to use the value read here, which may be
                    // null, instead of the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    validTo = nullableStringAdapter.fromJson(reader)
                    // Bit 2 belongs to validTo. With both keys present, mask0 ends as 0xfffffff9;
                    // with neither present it stays -1, and both fields fall back to null.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
            }
        }
        reader.endObject()
        val localConstructor: Constructor<QrCodeEntity> = this.constructorRef ?: QrCodeEntity::class.java.getDeclaredConstructor(QrFieldsEntity::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
        // qr has no default, so if it is absent the call throws before construction; the trailing
        // null fills the constructor's marker parameter.
        val result = localConstructor.newInstance(qrFields ?: throw Util.missingProperty("qrFields",
                "qr", reader), validFrom, validTo, mask0, null)
        return result
    }

    override fun toJson(writer: JsonWriter, value: QrCodeEntity?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("qr")
        qrFieldsEntityAdapter.toJson(writer, value.qrFields)
        writer.name("validFrom")
        nullableStringAdapter.toJson(writer, value.validFrom)
        writer.name("validTo")
        nullableStringAdapter.toJson(writer, value.validTo)
        writer.endObject()
    }
}
