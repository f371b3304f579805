/*
 * Converts the number input component to and from JSON with Moshi. The constructor looks up one
 * delegate adapter per property. fromJson reads the object key by key into local variables and
 * builds the component only after the closing brace, and toJson writes the three keys back in a
 * fixed order. Only "name" is required; "attributes" and "styles" may be absent or null.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UiComponent_InputNumberJsonAdapter(moshi: Moshi) :
    JsonAdapter<UiComponent.InputNumber>() {
  /**
   * Returns "GeneratedJsonAdapter(UiComponent.InputNumber)", whose 21 + 23 + 1 = 45 characters
   * match the capacity passed to buildString.
   */
  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("UiComponent.InputNumber").append(')') }

  /**
   * The position of each key in this list is the index selectName returns, so the when branches in
   * fromJson must follow this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "attributes", "styles")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val attributesAdapter: JsonAdapter<UiComponent.InputNumber.Attributes?> =
      moshi.adapter(UiComponent.InputNumber.Attributes::class.java, emptySet(), "attributes")

  private val stylesAdapter: JsonAdapter<UiComponent.InputTextBasedComponentStyle?> =
      moshi.adapter(UiComponent.InputTextBasedComponentStyle::class.java, emptySet(), "styles")

  /**
   * A repeated key overwrites the earlier value. A "name" given as JSON null fails at once, while
   * a missing "name" fails only after endObject.
   */
  public override fun fromJson(reader: JsonReader): UiComponent.InputNumber {
    var name: String? = null
    var attributes: UiComponent.InputNumber.Attributes? = null
    var styles: UiComponent.InputTextBasedComponentStyle? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> attributes = attributesAdapter.fromJson(reader)
        2 -> styles = stylesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UiComponent.InputNumber(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        attributes = attributes,
        styles = styles
        )
  }

  public override fun toJson(writer: JsonWriter, value: UiComponent.InputNumber?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value.attributes)
    writer.name("styles")
    stylesAdapter.toJson(writer, value.styles)
    writer.endObject()
  }
}
