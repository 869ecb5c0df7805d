/*
 * Converts JSON objects with the keys userId, firstName, lastName and email to and from
 * RecipientEntity. fromJson loops over the object, stores each recognized value in a nullable
 * local, skips unrecognized keys and then requires all four to have been seen. A JSON null for any
 * key fails at once, and an absent key fails after the object closes. toJson writes the four keys
 * in fixed order.
 */
package com.fentarix.data.wallet.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RecipientEntityJsonAdapter(moshi: Moshi) : JsonAdapter<RecipientEntity>() {
  private val options: JsonReader.Options = JsonReader.Options.of("userId", "firstName",
      "lastName", "email")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "userId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "firstName")

  /**
   * The capacity 37 equals the output length: 21 for the prefix, 15 for the class name, 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("RecipientEntity").append(')') }

  override fun fromJson(reader: JsonReader): RecipientEntity {
    // Here null means not yet read, because there are no defaults to fall back on.
    var userId: Int? = null
    var firstName: String? = null
    var lastName: String? = null
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A duplicate key replaces the earlier value, so the last occurrence wins.
        0 -> userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
            reader)
        1 -> firstName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("firstName",
            "firstName", reader)
        2 -> lastName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lastName",
            "lastName", reader)
        3 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are consumed with their whole value, so extra server fields do not break
          // parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing checks run only after endObject, so the error points at the end of the object.
    return RecipientEntity(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader),
        firstName = firstName ?: throw Util.missingProperty("firstName", "firstName", reader),
        lastName = lastName ?: throw Util.missingProperty("lastName", "lastName", reader),
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  /**
   * Null is refused rather than written. nullSafe supplies that behavior.
   */
  override fun toJson(writer: JsonWriter, value: RecipientEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    intAdapter.toJson(writer, value.userId)
    writer.name("firstName")
    stringAdapter.toJson(writer, value.firstName)
    writer.name("lastName")
    stringAdapter.toJson(writer, value.lastName)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.endObject()
  }
}
