/*
 * Converts Text.Attributes to and from a JSON object with the keys text, hidden and disabled,
 * using adapters obtained from the given Moshi instance. fromJson reads the keys in any order and
 * records which defaulted fields appeared in a bitmask. If both defaulted fields appeared, it
 * calls the constructor directly. Otherwise it calls the synthetic defaults constructor by
 * reflection, passing the mask, and caches that constructor for later calls. toJson always writes
 * all three names in a fixed order.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean
import java.lang.reflect.Constructor

public class Text_AttributesJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<Text.Attributes>() {
  /**
   * The order here sets the indices that selectName returns (0 text, 1 hidden, 2 disabled), so it
   * must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("text",
      "hidden",
      "disabled")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  private val nullableJsonLogicBooleanAdapter: JsonAdapter<JsonLogicBoolean?> =
      moshi.adapter(JsonLogicBoolean::class.java, emptySet(), "hidden")

  @Volatile
  private var constructorRef: Constructor<Text.Attributes>? = null

  override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("Text.Attributes").append(')') }

  override fun fromJson(reader: JsonReader): Text.Attributes {
    var text: String? = null
    var hidden: JsonLogicBoolean? = null
    var disabled: JsonLogicBoolean? = null
    // Starts as all ones, and each bit still set tells the defaults constructor to use that
    // parameter's default: bit 1 is hidden and bit 2 is disabled; text has no default, so its bit
    // is never cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          text = stringAdapter.fromJson(reader)
          // An explicit JSON null for text fails here, while a missing text key fails later with
          // missingProperty.
          if (text == null) {
            throw Util.unexpectedNull("text", "text", reader)
          }
        }
        1 -> {
          hidden = nullableJsonLogicBooleanAdapter.fromJson(reader)
          // Clears bit 1 (value 2) even when the JSON value was null, so a present null counts as
          // set. A repeated key overwrites the earlier value.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          disabled = nullableJsonLogicBooleanAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xFFFFFFF9 is -1 with bits 1 and 2 cleared, meaning both hidden and disabled were read.
    if (mask0 == 0xFFFFFFF9.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return Text.Attributes(
          text = text ?: throw Util.missingProperty("text", "text", reader),
          hidden = hidden,
          disabled = disabled
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<Text.Attributes> = this.constructorRef ?:
          Text.Attributes::class.java.getDeclaredConstructor(String::class.java,
          JsonLogicBoolean::class.java, JsonLogicBoolean::class.java, Int::class.javaPrimitiveType,
          Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Example: if only hidden appeared, the mask is 0xFFFFFFFD, so hidden is kept and disabled
      // takes its declared default.
      return localConstructor.newInstance(
          text ?: throw Util.missingProperty("text", "text", reader),
          hidden,
          disabled,
          mask0,
          /* DefaultConstructorMarker */  null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: Text.Attributes?) {
    // Nullable values are handled by wrapping this adapter with nullSafe(), not by this method.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value_.text)
    writer.name("hidden")
    nullableJsonLogicBooleanAdapter.toJson(writer, value_.hidden)
    writer.name("disabled")
    nullableJsonLogicBooleanAdapter.toJson(writer, value_.disabled)
    writer.endObject()
  }
}
