/*
 * Converts a select option, a pair of required text and value strings, to and from JSON with
 * Moshi. Both properties share one String adapter, and each is checked twice: a JSON null fails
 * while reading, and a missing key fails after the object ends.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UiComponent_InputSelect_OptionJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UiComponent.InputSelect.Option>() {
  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("UiComponent.InputSelect.Option").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("text", "value")

  /**
   * Looked up under the name "text" but also used for "value", since both properties are plain
   * non-null strings.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "text")

  public override fun fromJson(reader: JsonReader): UiComponent.InputSelect.Option {
    var text: String? = null
    var value_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text",
            reader)
        // Errors for this key report the property as "value__" and the JSON name as "value".
        1 -> value_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("value__", "value",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UiComponent.InputSelect.Option(
        text = text ?: throw Util.missingProperty("text", "text", reader),
        value = value_ ?: throw Util.missingProperty("value__", "value", reader)
        )
  }

  /**
   * Writes both keys every time, and a null option is rejected rather than written.
   */
  public override fun toJson(writer: JsonWriter, value: UiComponent.InputSelect.Option?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("text")
    stringAdapter.toJson(writer, value.text)
    writer.name("value")
    stringAdapter.toJson(writer, value.value)
    writer.endObject()
  }
}
