/*
 * Converts OrderedTicketsCatalogueEntity objects to and from JSON objects with Moshi, handing each
 * property to a per-type adapter that the constructor obtains once from the Moshi instance.
 * fromJson reads keys in any order into local holders and rejects required values that are null or
 * absent. It then builds the entity through a reflected constructor that also takes a bit mask
 * choosing Kotlin default values; that constructor is looked up on first use and cached in
 * constructorRef. toJson writes the same 22 properties in a fixed order. The options list and the
 * when branches in fromJson share one index order, so both must change together.
 */
package com.fentarix.data.ticket.model

import com.fentarix.data.wallet.model.OrderedTicketsTicketerProductEntity
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.threeten.bp.LocalDateTime

/**
 * Apart from the cached constructor, instances keep no state between calls, so one adapter can
 * serve repeated reads and writes.
 */
public class OrderedTicketsCatalogueEntityJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderedTicketsCatalogueEntity>() {
  /**
   * Index i here is what selectName returns for that key, and branch i in fromJson handles it; for
   * example "price" is index 6 and lands in price_. Matching is exact, so a key that differs only
   * in case falls to the -1 branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "ticketerProductId", "groupingId", "productId",
      "name", "label", "price", "purchasable", "promoted", "multiActivation", "restricted",
      "restrictedMessage", "expiry", "availableFrom", "availableTo", "activateFrom", "activateTo",
      "ticketsCatalogueColours", "colourAngle", "ticketsProduct", "ticketsPassengerType",
      "ticketsTicketerProduct")

  /**
   * Non-null Int adapter shared by the four id fields; the trailing string is only the name Moshi
   * reports if it cannot build the adapter.
   */
  private val intAdapter: JsonAdapter<kotlin.Int> = moshi.adapter(kotlin.Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<kotlin.String> = moshi.adapter(kotlin.String::class.java, emptySet(),
      "name")

  private val doubleAdapter: JsonAdapter<kotlin.Double> = moshi.adapter(kotlin.Double::class.java, emptySet(),
      "price")

  private val booleanAdapter: JsonAdapter<kotlin.Boolean> = moshi.adapter(kotlin.Boolean::class.java, emptySet(),
      "purchasable")

  /**
   * Same String class as stringAdapter, but the nullable declared type lets a JSON null through;
   * used for restrictedMessage, availableFrom and availableTo.
   */
  private val nullableStringAdapter: JsonAdapter<kotlin.String?> = moshi.adapter(kotlin.String::class.java,
      emptySet(), "restrictedMessage")

  private val longAdapter: JsonAdapter<kotlin.Long> = moshi.adapter(kotlin.Long::class.java, emptySet(), "expiry")

  /**
   * Serves both activateFrom and activateTo; a JSON null leaves the field null.
   */
  private val nullableLocalDateTimeAdapter: JsonAdapter<LocalDateTime?> = moshi.adapter(LocalDateTime::class.java,
      emptySet(), "activateFrom")

  /**
   * Types.newParameterizedType builds List<CatalogueColorEntity> at runtime so Moshi can choose an
   * element adapter; the raw List class alone would lose the element type.
   */
  private val nullableListOfCatalogueColorEntityAdapter:
      JsonAdapter<kotlin.collections.List<com.fentarix.data.ticket.model.CatalogueColorEntity>?> =
          moshi.adapter(Types.newParameterizedType(kotlin.collections.List::class.java,
              com.fentarix.data.ticket.model.CatalogueColorEntity::class.java), emptySet(),
              "ticketsCatalogueColours")

  /**
   * javaObjectType asks for boxed Integer so that null can be carried; the primitive-backed
   * intAdapter cannot represent a null colourAngle.
   */
  private val nullableIntAdapter: JsonAdapter<kotlin.Int?> = moshi.adapter(kotlin.Int::class.javaObjectType,
      emptySet(), "colourAngle")

  private val orderedTicketsProductEntityAdapter:
      JsonAdapter<com.fentarix.data.ticket.model.OrderedTicketsProductEntity> =
      moshi.adapter(com.fentarix.data.ticket.model.OrderedTicketsProductEntity::class.java, emptySet(),
          "ticketsProduct")

  private val orderedTicketsPassengerTypeEntityAdapter:
      JsonAdapter<com.fentarix.data.ticket.model.OrderedTicketsPassengerTypeEntity> =
      moshi.adapter(com.fentarix.data.ticket.model.OrderedTicketsPassengerTypeEntity::class.java,
          emptySet(), "ticketsPassengerType")

  private val orderedTicketsTicketerProductEntityAdapter:
      JsonAdapter<OrderedTicketsTicketerProductEntity> =
      moshi.adapter(OrderedTicketsTicketerProductEntity::class.java,
          emptySet(), "ticketsTicketerProduct")

  @Volatile
  private var constructorRef: Constructor<OrderedTicketsCatalogueEntity>? = null

  /**
   * Capacity 51 is the exact length of the fixed text: 21 characters for "GeneratedJsonAdapter(",
   * 29 for the class name and 1 for ")".
   */
  public override fun toString(): kotlin.String = buildString(51) {
      append("GeneratedJsonAdapter(").append("OrderedTicketsCatalogueEntity").append(')')
  }

  /**
   * Reads one JSON object and returns a new entity, or throws the JsonDataException built by Util
   * when a required key is absent or explicitly null.
   */
  public override fun fromJson(reader: JsonReader): OrderedTicketsCatalogueEntity {
      // Each holder starts null so that, after the loop, null means the key never appeared;
      // required ones are then rejected as newInstance's arguments are evaluated.
      var id_: kotlin.Int? = null
      var ticketerProductId_: kotlin.Int? = null
      var groupingId_: kotlin.Int? = null
      var productId_: kotlin.Int? = null
      var name_: kotlin.String? = null
      var label_: kotlin.String? = null
      var price_: kotlin.Double? = null
      var purchasable_: kotlin.Boolean? = null
      var promoted_: kotlin.Boolean? = null
      // These two start at false rather than null because newInstance needs a non-null value for
      // their primitive boolean parameters; when the key is absent, the bit still set in the mask
      // makes the constructor ignore it.
      var multiActivation_: kotlin.Boolean? = false
      var restricted_: kotlin.Boolean? = false
      var restrictedMessage_: kotlin.String? = null
      var expiry_: kotlin.Long? = null
      var availableFrom_: kotlin.String? = null
      var availableTo_: kotlin.String? = null
      var activateFrom_: LocalDateTime? = null
      var activateTo_: LocalDateTime? = null
      var ticketsCatalogueColours_: kotlin.collections.List<com.fentarix.data.ticket.model.CatalogueColorEntity>? = null
      var colourAngle_: kotlin.Int? = null
      var ticketsProduct_: com.fentarix.data.ticket.model.OrderedTicketsProductEntity? = null
      var ticketsPassengerType_: com.fentarix.data.ticket.model.OrderedTicketsPassengerTypeEntity? =
              null
      var ticketsTicketerProduct_: OrderedTicketsTicketerProductEntity? = null
      // All 32 bits set means every defaultable parameter takes its default; bit n belongs to
      // constructor parameter n, and reading the key clears that bit. Only bits 9 and 10 are ever
      // cleared here.
      var mask0 = -1
      reader.beginObject()
      while (reader.hasNext()) {
          // selectName returns the key's index in options, or -1 without consuming the name when
          // no option matches.
          when (reader.selectName(options)) {
              -1 -> {
                  // Unknown keys need both calls: the name was not consumed, and its value, even a
                  // nested object or array, must be skipped to keep the reader aligned on the next
                  // key.
                  reader.skipName()
                  reader.skipValue()
              }
              0 -> {
                  // A JSON null comes back as null and is rejected at once, naming both the
                  // property and the JSON key; a duplicate key simply overwrites the earlier
                  // value.
                  id_ = intAdapter.fromJson(reader)
                  if (id_ == null) {
                      throw Util.unexpectedNull("id", "id", reader)
                  }
              }
              1 -> {
                  ticketerProductId_ = intAdapter.fromJson(reader)
                  if (ticketerProductId_ == null) {
                      throw Util.unexpectedNull("ticketerProductId",
                          "ticketerProductId", reader)
                  }
              }
              2 -> {
                  groupingId_ = intAdapter.fromJson(reader)
                  if (groupingId_ == null) {
                      throw Util.unexpectedNull("groupingId", "groupingId",
                          reader)
                  }
              }
              3 -> {
                  productId_ = intAdapter.fromJson(reader)
                  if (productId_ == null) {
                      throw Util.unexpectedNull("productId", "productId",
                          reader)
                  }
              }
              4 -> {
                  name_ = stringAdapter.fromJson(reader)
                  if (name_ == null) {
                      throw Util.unexpectedNull("name", "name",
                          reader)
                  }
              }
              5 -> {
                  label_ = stringAdapter.fromJson(reader)
                  if (label_ == null) {
                      throw Util.unexpectedNull("label", "label",
                          reader)
                  }
              }
              6 -> {
                  price_ = doubleAdapter.fromJson(reader)
                  if (price_ == null) {
                      throw Util.unexpectedNull("price", "price", reader)
                  }
              }
              7 -> {
                  purchasable_ = booleanAdapter.fromJson(reader)
                  if (purchasable_ == null) {
                      throw Util.unexpectedNull("purchasable", "purchasable",
                          reader)
                  }
              }
              8 -> {
                  promoted_ = booleanAdapter.fromJson(reader)
                  if (promoted_ == null) {
                      throw Util.unexpectedNull("promoted", "promoted",
                          reader)
                  }
              }
              9 -> {
                  multiActivation_ = booleanAdapter.fromJson(reader)
                  if (multiActivation_ == null) {
                      // The first argument is the Kotlin property name, isMultiActivation, which
                      // differs from the JSON key, so the error reports both.
                      throw Util.unexpectedNull("isMultiActivation",
                          "multiActivation", reader)
                  }
                  // 0xfffffdff is -1 with bit 9 cleared, written as a Long and narrowed because it
                  // exceeds Int.MAX_VALUE; mask0 goes from 0xffffffff to 0xfffffdff, so parameter
                  // 9 takes the parsed value instead of its default.
                  mask0 = mask0 and 0xfffffdffL.toInt()
              }
              10 -> {
                  restricted_ = booleanAdapter.fromJson(reader)
                  if (restricted_ == null) {
                      throw Util.unexpectedNull("restricted", "restricted",
                          reader)
                  }
                  // Clears bit 10 for restricted; once both keys are read, mask0 is 0xfffff9ff.
                  mask0 = mask0 and 0xfffffbffL.toInt()
              }
              11 -> {
                  // JSON null and an absent key both leave null here, with no mask bit involved,
                  // so neither raises an error.
                  restrictedMessage_ = nullableStringAdapter.fromJson(reader)
              }
              12 -> {
                  // expiry is required; a null value fails here, while an absent key fails only
                  // when newInstance's arguments are built.
                  expiry_ = longAdapter.fromJson(reader)
                  if (expiry_ == null) {
                      throw Util.unexpectedNull("expiry", "expiry",
                          reader)
                  }
              }
              13 -> {
                  availableFrom_ = nullableStringAdapter.fromJson(reader)
              }
              14 -> {
                  availableTo_ = nullableStringAdapter.fromJson(reader)
              }
              15 -> {
                  // activateFrom and activateTo are parsed into LocalDateTime, while availableFrom
                  // and availableTo stay raw strings.
                  activateFrom_ = nullableLocalDateTimeAdapter.fromJson(reader)
              }
              16 -> {
                  activateTo_ = nullableLocalDateTimeAdapter.fromJson(reader)
              }
              17 -> {
                  ticketsCatalogueColours_ =
                          nullableListOfCatalogueColorEntityAdapter.fromJson(reader)
              }
              18 -> {
                  colourAngle_ = nullableIntAdapter.fromJson(reader)
              }
              19 -> {
                  // Nested objects are parsed by their own adapters, which consume the whole
                  // sub-object; any exception they raise leaves this method unchanged.
                  ticketsProduct_ =
                          orderedTicketsProductEntityAdapter.fromJson(reader)
                  if (ticketsProduct_ == null) {
                      throw Util.unexpectedNull("ticketsProduct", "ticketsProduct"
                          , reader)
                  }
              }
              20 -> {
                  ticketsPassengerType_ =
                          orderedTicketsPassengerTypeEntityAdapter.fromJson(reader)
                  if (ticketsPassengerType_ == null) {
                      throw Util.unexpectedNull("ticketsPassengerType",
                          "ticketsPassengerType", reader)
                  }
              }
              21 -> {
                  ticketsTicketerProduct_ =
                          orderedTicketsTicketerProductEntityAdapter.fromJson(reader)
                  if (ticketsTicketerProduct_ == null) {
                      throw Util.unexpectedNull("ticketsTicketerProduct",
                          "ticketsTicketerProduct", reader)
                  }
              }
          }
      }
      // endObject must follow the loop so the reader leaves this object and a caller can go on
      // with the enclosing JSON.
      reader.endObject()
      // Synthetic defaults constructor: bits still set in mask0 make it use the parameter's default value
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<OrderedTicketsCatalogueEntity> =
          this.constructorRef ?: OrderedTicketsCatalogueEntity::class.java.getDeclaredConstructor(kotlin.Int::class.javaPrimitiveType,
          kotlin.Int::class.javaPrimitiveType, kotlin.Int::class.javaPrimitiveType,
          kotlin.Int::class.javaPrimitiveType, kotlin.String::class.java,
          kotlin.String::class.java, kotlin.Double::class.javaPrimitiveType,
          kotlin.Boolean::class.javaPrimitiveType, kotlin.Boolean::class.javaPrimitiveType,
          kotlin.Boolean::class.javaPrimitiveType, kotlin.Boolean::class.javaPrimitiveType,
          kotlin.String::class.java, kotlin.Long::class.javaPrimitiveType,
          kotlin.String::class.java, kotlin.String::class.java,
          LocalDateTime::class.java, LocalDateTime::class.java,
          kotlin.collections.List::class.java, kotlin.Int::class.javaObjectType,
          com.fentarix.data.ticket.model.OrderedTicketsProductEntity::class.java,
          com.fentarix.data.ticket.model.OrderedTicketsPassengerTypeEntity::class.java,
          OrderedTicketsTicketerProductEntity::class.java,
          kotlin.Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also {
              // Cached so getDeclaredConstructor, with its 24 parameter types (22 properties, the
              // Int mask and the marker), runs once per adapter unless threads race.
              this.constructorRef = it
          }
      // Arguments follow the constructor's parameter order; each required holder is unwrapped with
      // ?: so a key never seen throws missingProperty, while defaultable and nullable ones pass as
      // they are. mask0 fills the Int slot and null fills the DefaultConstructorMarker slot.
      return localConstructor.newInstance(
          id_ ?: throw Util.missingProperty("id", "id", reader),
          ticketerProductId_ ?: throw Util.missingProperty("ticketerProductId",
              "ticketerProductId", reader),
          groupingId_ ?: throw Util.missingProperty("groupingId", "groupingId",
              reader),
          productId_ ?: throw Util.missingProperty("productId", "productId",
              reader),
          name_ ?: throw Util.missingProperty("name", "name", reader),
          label_ ?: throw Util.missingProperty("label", "label", reader),
          price_ ?: throw Util.missingProperty("price", "price", reader),
          purchasable_ ?: throw Util.missingProperty("purchasable", "purchasable",
              reader),
          promoted_ ?: throw Util.missingProperty("promoted", "promoted",
              reader),
          multiActivation_,
          restricted_,
          restrictedMessage_,
          expiry_ ?: throw Util.missingProperty("expiry", "expiry", reader),
          availableFrom_,
          availableTo_,
          activateFrom_,
          activateTo_,
          ticketsCatalogueColours_,
          colourAngle_,
          ticketsProduct_ ?: throw Util.missingProperty("ticketsProduct",
              "ticketsProduct", reader),
          ticketsPassengerType_ ?: throw Util.missingProperty("ticketsPassengerType",
              "ticketsPassengerType", reader),
          ticketsTicketerProduct_ ?: throw Util.missingProperty("ticketsTicketerProduct",
              "ticketsTicketerProduct", reader),
          mask0,
          null
      )
  }

  /**
   * Writes every property as a name and value pair in a fixed order, using the same keys fromJson
   * reads, so the output parses back through this adapter. A null entity is rejected; wrapping
   * with nullSafe() is how a caller allows it.
   */
  public override fun toJson(writer: JsonWriter, entity: OrderedTicketsCatalogueEntity?) {
      if (entity == null) {
          throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("id")
      intAdapter.toJson(writer, entity.id)
      writer.name("ticketerProductId")
      intAdapter.toJson(writer, entity.ticketerProductId)
      writer.name("groupingId")
      intAdapter.toJson(writer, entity.groupingId)
      writer.name("productId")
      intAdapter.toJson(writer, entity.productId)
      writer.name("name")
      stringAdapter.toJson(writer, entity.name)
      writer.name("label")
      stringAdapter.toJson(writer, entity.label)
      writer.name("price")
      doubleAdapter.toJson(writer, entity.price)
      writer.name("purchasable")
      booleanAdapter.toJson(writer, entity.purchasable)
      writer.name("promoted")
      booleanAdapter.toJson(writer, entity.promoted)
      writer.name("multiActivation")
      // Reads the Kotlin property isMultiActivation but writes the key multiActivation, the key
      // fromJson maps to index 9.
      booleanAdapter.toJson(writer, entity.isMultiActivation)
      writer.name("restricted")
      booleanAdapter.toJson(writer, entity.restricted)
      writer.name("restrictedMessage")
      // Nullable values go to adapters that emit a JSON null; whether the name is kept then
      // depends on the writer's serializeNulls setting.
      nullableStringAdapter.toJson(writer, entity.restrictedMessage)
      writer.name("expiry")
      longAdapter.toJson(writer, entity.expiry)
      writer.name("availableFrom")
      nullableStringAdapter.toJson(writer, entity.availableFrom)
      writer.name("availableTo")
      nullableStringAdapter.toJson(writer, entity.availableTo)
      writer.name("activateFrom")
      nullableLocalDateTimeAdapter.toJson(writer, entity.activateFrom)
      writer.name("activateTo")
      nullableLocalDateTimeAdapter.toJson(writer, entity.activateTo)
      writer.name("ticketsCatalogueColours")
      nullableListOfCatalogueColorEntityAdapter.toJson(writer,
          entity.ticketsCatalogueColours)
      writer.name("colourAngle")
      nullableIntAdapter.toJson(writer, entity.colourAngle)
      writer.name("ticketsProduct")
      orderedTicketsProductEntityAdapter.toJson(writer, entity.ticketsProduct)
      writer.name("ticketsPassengerType")
      orderedTicketsPassengerTypeEntityAdapter.toJson(writer, entity.ticketsPassengerType)
      writer.name("ticketsTicketerProduct")
      orderedTicketsTicketerProductEntityAdapter.toJson(writer, entity.ticketsTicketerProduct)
      writer.endObject()
  }
}
