/*
 * Converts PersistableQrCode objects to and from JSON objects with Moshi. One shared adapter
 * handles every Int property and another handles every String property. Reading matches each name
 * against a fixed options table and stores its value in a local. It then builds the instance
 * through the Kotlin constructor that takes a default mask and a marker argument, so an absent Int
 * property falls back to the class's own default while an absent String property causes an error.
 * The reflected constructor is looked up once and reused across calls, and writing emits all
 * seventeen names in one fixed order.
 */
package com.fentarix.data.wallet

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

// Generated code. Do not modify!
class PersistableQrCodeJsonAdapter(moshi: Moshi) : JsonAdapter<PersistableQrCode>() {
    /**
     * The order of names here fixes the indexes that selectName returns in fromJson, so index 0 is
     * field0, 15 is validFrom and 16 is validTo. Reordering this list without also changing the
     * when branches would put values into the wrong locals.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("field0", "field1", "field2",
        "field3", "field4", "field5", "field6", "field7", "field8", "field9", "field10", "field11",
        "field12", "field13", "field14", "validFrom", "validTo")

    /**
     * One adapter serves all five Int properties; the name passed is only a label for error
     * reporting and does not limit it to field0.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
        emptySet(), "field0")

    /**
     * Likewise one adapter is shared by all twelve String properties.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "field3")

    /**
     * Holds the reflected constructor after the first fromJson; Volatile makes a stored reference
     * visible to other threads, and if two threads race, each one looks it up and stores its own
     * result.
     */
    @Volatile
    private var constructorRef: Constructor<PersistableQrCode>? = null

    override fun toString(): String = "GeneratedJsonAdapter(${"PersistableQrCode"})"

    /**
     * Expects the reader to be at the start of a JSON object. A key present with a JSON null
     * throws unexpectedNull for any property, and a repeated key keeps its last value. An absent
     * String property throws missingProperty only after the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): PersistableQrCode {
        // Primitives need a non-null starting value; the mask bit, not this 0, tells the
        // constructor whether the value was actually read.
        var field0: Int = 0
        var field1: Int = 0
        var field2: Int = 0
        // Strings start as null so that null afterwards means the key never appeared, which is
        // what triggers missingProperty below.
        var field3: String? = null
        var field4: String? = null
        var field5: String? = null
        var field6: String? = null
        var field7: String? = null
        var field8: String? = null
        var field9: String? = null
        var field10: Int = 0
        var field11: String? = null
        var field12: String? = null
        var field13: Int = 0
        var field14: String? = null
        var validFrom: String? = null
        var validTo: String? = null
        // A cleared bit tells the constructor to keep the read value instead of its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    field0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field0",
                            "field0", reader)
                    // Bit positions match constructor parameter positions: field0 is parameter 0,
                    // so 0xfffffffe clears bit 0 and turns -1 (all bits set) into ...11110. In the
                    // same way field1 clears bit 1 and field2 clears bit 2.
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    field1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field1",
                            "field1", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    field2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field2",
                            "field2", reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                // String properties never touch the mask, so they have no default path here and
                // must be present in the JSON.
                3 -> field3 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field3",
                        "field3", reader)
                4 -> field4 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field4",
                        "field4", reader)
                5 -> field5 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field5",
                        "field5", reader)
                6 -> field6 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field6",
                        "field6", reader)
                7 -> field7 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field7",
                        "field7", reader)
                8 -> field8 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field8",
                        "field8", reader)
                9 -> field9 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field9",
                        "field9", reader)
                10 -> {
                    field10 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field10",
                            "field10", reader)
                    // field10 is parameter 10, so 0xfffffbff clears bit 10 (value 1024). For
                    // example, reading only field0 and field10 gives mask0 = -1 - 1 - 1024 =
                    // -1026.
                    mask0 = mask0 and 0xfffffbff.toInt()
                }
                11 -> field11 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field11",
                        "field11", reader)
                12 -> field12 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field12",
                        "field12", reader)
                13 -> {
                    field13 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field13",
                            "field13", reader)
                    // field13 is parameter 13, so 0xffffdfff clears bit 13 (value 8192).
                    mask0 = mask0 and 0xffffdfff.toInt()
                }
                14 -> field14 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field14",
                        "field14", reader)
                15 -> validFrom = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validFrom",
                        "validFrom", reader)
                16 -> validTo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("validTo",
                        "validTo", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, including any nested object or array, so an
                    // unknown key with a structured value does not derail the loop.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. It must follow the loop so that the reader is left just past
        // this object for any enclosing parser.
        reader.endObject()
        // The parameter list is the seventeen property types followed by the Int mask and the
        // marker type. This matches the constructor Kotlin provides for classes with default
        // arguments. Any change to PersistableQrCode's parameters must be mirrored here, or
        // getDeclaredConstructor throws NoSuchMethodException.
        val localConstructor: Constructor<PersistableQrCode> = this.constructorRef
            ?: PersistableQrCode::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
                Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                String::class.java, String::class.java, Int::class.javaPrimitiveType,
                String::class.java, String::class.java, String::class.java,
                Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // Arguments go in parameter order, with mask0 followed by null in the marker slot. The
        // Elvis checks run in argument order, so the first absent String is the one reported.
        return localConstructor.newInstance(
            field0,
            field1,
            field2,
            field3 ?: throw Util.missingProperty("field3", "field3", reader),
            field4 ?: throw Util.missingProperty("field4", "field4", reader),
            field5 ?: throw Util.missingProperty("field5", "field5", reader),
            field6 ?: throw Util.missingProperty("field6", "field6", reader),
            field7 ?: throw Util.missingProperty("field7", "field7", reader),
            field8 ?: throw Util.missingProperty("field8", "field8", reader),
            field9 ?: throw Util.missingProperty("field9", "field9", reader),
            field10,
            field11 ?: throw Util.missingProperty("field11", "field11", reader),
            field12 ?: throw Util.missingProperty("field12", "field12", reader),
            field13,
            field14 ?: throw Util.missingProperty("field14", "field14", reader),
            validFrom ?: throw Util.missingProperty("validFrom", "validFrom", reader),
            validTo ?: throw Util.missingProperty("validTo", "validTo", reader),
            mask0,
            null
        )
    }

    /**
     * Writes every property, so the output always has all seventeen keys, even those the reader
     * would accept as absent.
     */
    override fun toJson(writer: JsonWriter, value: PersistableQrCode?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Key order here follows the options table, although the reader does not depend on the
        // order.
        writer.beginObject()
        writer.name("field0")
        intAdapter.toJson(writer, value.field0)
        writer.name("field1")
        intAdapter.toJson(writer, value.field1)
        writer.name("field2")
        intAdapter.toJson(writer, value.field2)
        writer.name("field3")
        stringAdapter.toJson(writer, value.field3)
        writer.name("field4")
        stringAdapter.toJson(writer, value.field4)
        writer.name("field5")
        stringAdapter.toJson(writer, value.field5)
        writer.name("field6")
        stringAdapter.toJson(writer, value.field6)
        writer.name("field7")
        stringAdapter.toJson(writer, value.field7)
        writer.name("field8")
        stringAdapter.toJson(writer, value.field8)
        writer.name("field9")
        stringAdapter.toJson(writer, value.field9)
        writer.name("field10")
        intAdapter.toJson(writer, value.field10)
        writer.name("field11")
        stringAdapter.toJson(writer, value.field11)
        writer.name("field12")
        stringAdapter.toJson(writer, value.field12)
        writer.name("field13")
        intAdapter.toJson(writer, value.field13)
        writer.name("field14")
        stringAdapter.toJson(writer, value.field14)
        writer.name("validFrom")
        stringAdapter.toJson(writer, value.validFrom)
        writer.name("validTo")
        stringAdapter.toJson(writer, value.validTo)
        writer.endObject()
    }
}
