/*
 * Converts between PromotionEntity and a JSON object with seven named keys. Reading collects each
 * recognised value into a local, skips unknown keys and builds the entity once the object closes.
 * Only "code" must be present and non-null; the other six default to null when absent. Writing
 * emits all seven keys in a fixed order through four adapters obtained from Moshi, one per value
 * type.
 */
package com.fentarix.data.cart.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PromotionEntityJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PromotionEntity>() {
  /**
   * Indices into this list are the when branches in fromJson, so reordering names here means
   * renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code",
      "description",
      "discountType",
      "discountedPrice",
      "discountedTotal",
      "error",
      "giftRestricted")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "code")

  /**
   * Shared by description, discountType and error; unlike stringAdapter, it lets JSON null
   * through.
   */
  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter<String?>(String::class.java, emptySet(), "description")

  /**
   * The boxed Java type is requested so that a null price or total can be held.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> =
      moshi.adapter<Double?>(Double::class.javaObjectType, emptySet(), "discountedPrice")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter<Boolean?>(Boolean::class.javaObjectType, emptySet(), "giftRestricted")

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("PromotionEntity").append(')')
    }

  override fun fromJson(reader: JsonReader): PromotionEntity {
    var code: String? = null
    var description: String? = null
    var discountType: String? = null
    var discountedPrice: Double? = null
    var discountedTotal: Double? = null
    var error: String? = null
    var giftRestricted: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null code is rejected here, while an absent code is caught only after the
        // loop.
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> description = nullableStringAdapter.fromJson(reader)
        2 -> discountType = nullableStringAdapter.fromJson(reader)
        3 -> discountedPrice = nullableDoubleAdapter.fromJson(reader)
        4 -> discountedTotal = nullableDoubleAdapter.fromJson(reader)
        5 -> error = nullableStringAdapter.fromJson(reader)
        6 -> giftRestricted = nullableBooleanAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"code":"SAVE5","discountedPrice":4.5} gives code "SAVE5", price 4.5 and the
    // other five fields null.
    return PromotionEntity(
        code = code ?: throw Util.missingProperty("code", "code", reader),
        description = description,
        discountType = discountType,
        discountedPrice = discountedPrice,
        discountedTotal = discountedTotal,
        error = error,
        giftRestricted = giftRestricted
    )
  }

  override fun toJson(writer: JsonWriter, value: PromotionEntity?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys match the names fromJson reads, so this output reads back into an equal entity.
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value.code)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value.description)
    writer.name("discountType")
    nullableStringAdapter.toJson(writer, value.discountType)
    writer.name("discountedPrice")
    nullableDoubleAdapter.toJson(writer, value.discountedPrice)
    writer.name("discountedTotal")
    nullableDoubleAdapter.toJson(writer, value.discountedTotal)
    writer.name("error")
    nullableStringAdapter.toJson(writer, value.error)
    writer.name("giftRestricted")
    nullableBooleanAdapter.toJson(writer, value.giftRestricted)
    writer.endObject()
  }
}
