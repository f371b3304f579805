/*
 * Converts ReservationMetadatum to and from JSON with Moshi, using separate adapters for the int
 * id, the required strings and the nullable strings. fromJson collects each field into a local and
 * records in a bitmask which of the defaulted fields, details and createdAt, were seen. It then
 * calls the normal constructor when both were present, and otherwise calls the Kotlin defaults
 * constructor by reflection so that absent fields take their declared defaults. That reflective
 * constructor is looked up once and cached in a volatile field shared across calls. toJson always
 * writes all five keys, writing the nullable ones as null when they are unset.
 */
package com.gardarel.repositories.network.reservationmetadatum

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class ReservationMetadatumJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ReservationMetadatum>() {
  private val options: JsonReader.Options = JsonReader.Options.of("reservation_id", "key", "value",
      "details", "created_at")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java,
      emptySet(), "reservationId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "key")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "details")

  /**
   * The cache is shared across calls and threads; a race only repeats the lookup, since each
   * thread stores a Constructor for the same signature.
   */
  @Volatile
  private var constructorRef: Constructor<ReservationMetadatum>? = null

  override fun fromJson(reader: JsonReader): ReservationMetadatum {
    var reservationId: Int? = null
    var key: String? = null
    var value_: String? = null
    var details: String? = null
    var createdAt: String? = null
    // Bits are cleared for each defaulted parameter that was present in the JSON
    var mask1 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          reservationId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reservationId", "reservation_id", reader)
        }
        1 -> {
          key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key",
              reader)
        }
        2 -> {
          value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__",
              "value", reader)
        }
        3 -> {
          details = nullableStringAdapter.fromJson(reader)
          // Clearing bit 3 marks details as supplied even when its JSON value is null, so an
          // explicit null replaces the default.
          mask1 = mask1 and 0x00000008.inv()
        }
        4 -> {
          createdAt = nullableStringAdapter.fromJson(reader)
          mask1 = mask1 and 0x00000010.inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Clearing both bits turns -1 into 0xFFFFFFE7. For example, JSON that lacks created_at leaves
    // bit 4 set, so this test fails and the defaults path runs.
    if (mask1 == 0xFFFFFFE7.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ReservationMetadatum(
          reservationId = reservationId ?: throw Util.missingProperty("reservationId",
              "reservation_id", reader),
          key = key ?: throw Util.missingProperty("key", "key", reader),
          value = value_ ?: throw Util.missingProperty("value__", "value", reader),
          details = details,
          createdAt = createdAt)
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<ReservationMetadatum> =
          this.constructorRef ?:
          ReservationMetadatum::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, String::class.java, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // The mask tells the defaults constructor which parameters to replace with their defaults,
      // and the final null fills the marker slot; required fields still throw when they are
      // missing.
      return localConstructor.newInstance(
          reservationId ?: throw Util.missingProperty("reservationId", "reservation_id", reader),
          key ?: throw Util.missingProperty("key", "key", reader),
          value_ ?: throw Util.missingProperty("value__", "value", reader),
          details,
          createdAt,
          mask1,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ReservationMetadatum?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reservation_id")
    intAdapter.toJson(writer, value_.reservationId)
    writer.name("key")
    stringAdapter.toJson(writer, value_.key)
    writer.name("value")
    stringAdapter.toJson(writer, value_.value)
    writer.name("details")
    nullableStringAdapter.toJson(writer, value_.details)
    writer.name("created_at")
    nullableStringAdapter.toJson(writer, value_.createdAt)
    writer.endObject()
  }

  public override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ReservationMetadatum")
      append(')')
    }
}
