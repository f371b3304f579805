/*
 * Converts InputCurrency.Attributes to and from a JSON object with six optional keys, using Moshi.
 * Reading matches each key against a fixed options table by index and passes its value to one of
 * three nested adapters, some shared by several keys of the same type. Writing emits all six keys
 * in the same fixed order.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.components

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.JsonLogicBoolean

class InputCurrency_AttributesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<InputCurrency.Attributes>() {
  /**
   * The position of each name here is the index selectName returns in fromJson, so reordering this
   * list requires renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("prefill",
      "label",
      "placeholder",
      "hidden",
      "disabled",
      "currencyCode")

  private val nullableNumberAdapter: JsonAdapter<Number?> = moshi.adapter(Number::class.java,
      emptySet(), "prefill")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "label")

  private val nullableJsonLogicBooleanAdapter: JsonAdapter<JsonLogicBoolean?> =
      moshi.adapter(JsonLogicBoolean::class.java, emptySet(), "hidden")

  override fun toString(): String = StringTable.get(46, "GeneratedJsonAdapter(InputCurrency.Attributes)")

  /**
   * Every property starts as null, so a key that is absent leaves its property null, and a key
   * repeated in the input keeps its last value.
   */
  override fun fromJson(reader: JsonReader): InputCurrency.Attributes {
    var prefill: Number? = null
    var label: String? = null
    var placeholder: String? = null
    var hidden: JsonLogicBoolean? = null
    var disabled: JsonLogicBoolean? = null
    var currencyCode: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> prefill = nullableNumberAdapter.fromJson(reader)
        1 -> label = nullableStringAdapter.fromJson(reader)
        2 -> placeholder = nullableStringAdapter.fromJson(reader)
        3 -> hidden = nullableJsonLogicBooleanAdapter.fromJson(reader)
        4 -> disabled = nullableJsonLogicBooleanAdapter.fromJson(reader)
        5 -> currencyCode = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // selectName returns -1 for an unrecognized name; skipping both the name and its value
          // keeps the reader positioned at the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InputCurrency.Attributes(prefill, label, placeholder, hidden, disabled, currencyCode)
  }

  /**
   * Each of the six keys is written even when its property is null, and the nested adapter decides
   * how that null value is written.
   */
  override fun toJson(writer: JsonWriter, value_: InputCurrency.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("prefill")
    nullableNumberAdapter.toJson(writer, value_.prefill)
    writer.name("label")
    nullableStringAdapter.toJson(writer, value_.label)
    writer.name("placeholder")
    nullableStringAdapter.toJson(writer, value_.placeholder)
    writer.name("hidden")
    nullableJsonLogicBooleanAdapter.toJson(writer, value_.hidden)
    writer.name("disabled")
    nullableJsonLogicBooleanAdapter.toJson(writer, value_.disabled)
    writer.name("currencyCode")
    nullableStringAdapter.toJson(writer, value_.currencyCode)
    writer.endObject()
  }
}
