/*
 * Maps LoginBody to and from a JSON object with the string keys email, password and type. One
 * shared string adapter handles all three fields. fromJson fills nullable locals in whatever order
 * the keys arrive and ignores unknown keys. A JSON null for any field fails at once, and any field
 * still absent after the loop fails when the LoginBody is built. toJson always emits the three
 * keys.
 */
package com.fentarix.data.account.login

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginBodyJsonAdapter(moshi: Moshi) : JsonAdapter<LoginBody>() {
  /**
   * selectName returns 0, 1 and 2 for email, password and type, matching the branches of the when
   * below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "password", "type")

  /**
   * One instance serves all three string fields, even though it is requested with the label email.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(").append("LoginBody").append(')') }

  override fun fromJson(reader: JsonReader): LoginBody {
    reader.beginObject()
    var email: String? = null
    var password: String? = null
    var type: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        2 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The checks run in argument order, so a body missing both password and type reports password
    // first.
    return LoginBody(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader),
        type = type ?: throw Util.missingProperty("type", "type", reader)
    )
  }

  override fun toJson(writer: JsonWriter, body: LoginBody?) {
    if (body == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the order email, password, type, whatever order they were read in.
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, body.email)
    writer.name("password")
    stringAdapter.toJson(writer, body.password)
    writer.name("type")
    stringAdapter.toJson(writer, body.type)
    writer.endObject()
  }
}
