/*
 * Converts JSON objects keyed field0 through field14 to and from QrFieldsEntity using Moshi.
 * fromJson reads every known key into a local and records in the bit mask mask0 which of the five
 * Int keys were present. It then builds the entity through a reflective constructor that takes the
 * values, the mask and a marker argument, so Int keys missing from the JSON fall back to the
 * class's own defaults. The ten String keys are required and null values are rejected. toJson
 * writes all fifteen keys in a fixed order. The constructor lookup is cached in a volatile field
 * shared by all calls.
 */
package com.fentarix.data.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class QrFieldsEntityJsonAdapter(moshi: Moshi) : JsonAdapter<QrFieldsEntity>() {
  /**
   * The order of these names fixes the indices that selectName returns, so each index in
   * fromJson's when must match its position here.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("field0", "field1",
      "field2", "field3", "field4", "field5", "field6", "field7", "field8", "field9", "field10",
      "field11", "field12", "field13", "field14")

  /**
   * One adapter serves all five Int fields and one serves all ten String fields, so the name
   * argument is just the first field that uses each.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "field0")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "field3")

  /**
   * A race between threads at most repeats the constructor lookup, since each lookup gives an
   * equivalent Constructor.
   */
  @Volatile
  private var constructorRef: Constructor<QrFieldsEntity>? = null

  /**
   * The capacity 36 is the exact length of the result: 21 characters for the prefix, 14 for the
   * class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(36) {
      append("GeneratedJsonAdapter(").append("QrFieldsEntity").append(')') }

  override fun fromJson(reader: JsonReader): QrFieldsEntity {
    // The 0 is only a placeholder: while the field's bit in mask0 stays set, the constructor uses
    // the declared default instead.
    var field0: Int? = 0
    var field1: Int? = 0
    var field2: Int? = 0
    var field3: String? = null
    var field4: String? = null
    var field5: String? = null
    var field6: String? = null
    var field7: String? = null
    var field8: String? = null
    var field9: String? = null
    var field10: Int? = 0
    var field11: String? = null
    var field12: String? = null
    var field13: Int? = 0
    var field14: String? = null
    // Starts with every bit set, meaning every defaultable parameter is absent. Bit n matches
    // constructor parameter n.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A JSON null is rejected here even though the local is nullable, because nullability is
          // kept only for the missing checks.
          field0 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field0", "field0",
              reader)
          // Clears bit 0. If the input held only field0 and field13, mask0 ends as 0xffffdffe, so
          // field1, field2 and field10 take their defaults.
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          field1 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field1", "field1",
              reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          field2 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field2", "field2",
              reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        // String keys leave mask0 unchanged because they have no defaults and must be present.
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
          field10 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field10", "field10",
              reader)
          // Bit 10, not bit 3, because the bit follows the parameter's position in the
          // constructor, not the count of Int fields.
          mask0 = mask0 and 0xfffffbff.toInt()
        }
        11 -> field11 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field11",
            "field11", reader)
        12 -> field12 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field12",
            "field12", reader)
        13 -> {
          field13 = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field13", "field13",
              reader)
          mask0 = mask0 and 0xffffdfff.toInt()
        }
        14 -> field14 = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("field14",
            "field14", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the unmatched key and skipValue consumes its
          // value, which may be a nested object or array. A repeated known key simply overwrites
          // the earlier value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Synthetic defaults constructor: set bits in mask0 select the default value of a parameter.
    val localConstructor: Constructor<QrFieldsEntity> = this.constructorRef
        ?: QrFieldsEntity::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType, Int::class.javaPrimitiveType, String::class.java,
            String::class.java, String::class.java, String::class.java, String::class.java,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            String::class.java, String::class.java, Int::class.javaPrimitiveType,
            String::class.java, Int::class.javaPrimitiveType,
            Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    // Arguments must follow the exact order of the looked-up constructor: the fifteen values, then
    // mask0, then null for the marker parameter.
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
        mask0,
        null
    )
  }

  /**
   * Null input throws instead of writing JSON null. Callers needing nulls must use the nullSafe
   * wrapper.
   */
  override fun toJson(writer: JsonWriter, value: QrFieldsEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written, including Int fields that held defaults, so a later read clears all
    // five mask bits.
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
    writer.endObject()
  }
}
