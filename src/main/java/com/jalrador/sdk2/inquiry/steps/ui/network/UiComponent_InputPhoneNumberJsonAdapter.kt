/*
 * Maps the phone-number input component to and from a JSON object through Moshi, with the same
 * flow as the number input. Adapters for each property are resolved once at construction, a read
 * loop gathers the fields into locals, and the component is built after endObject. Keys other than
 * "name", "styles" and "attributes" are skipped on read. "name" must be present and non-null, and
 * the other two default to null.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UiComponent_InputPhoneNumberJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UiComponent.InputPhoneNumber>() {
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("UiComponent.InputPhoneNumber").append(')') }

  /**
   * Here "styles" is index 1 and "attributes" is index 2, the reverse of the number-input adapter,
   * so branches 1 and 2 in fromJson assign in the opposite order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "styles", "attributes")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  /**
   * The adapter is resolved in the field initializer, so a type Moshi cannot serialize makes this
   * constructor throw instead of the first parse.
   */
  private val stylesAdapter: JsonAdapter<UiComponent.InputTextBasedComponentStyle?> =
      moshi.adapter(UiComponent.InputTextBasedComponentStyle::class.java, emptySet(), "styles")

  private val attributesAdapter: JsonAdapter<UiComponent.InputPhoneNumber.Attributes?> =
      moshi.adapter(UiComponent.InputPhoneNumber.Attributes::class.java, emptySet(), "attributes")

  public override fun fromJson(reader: JsonReader): UiComponent.InputPhoneNumber {
    var name: String? = null
    var styles: UiComponent.InputTextBasedComponentStyle? = null
    var attributes: UiComponent.InputPhoneNumber.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> styles = stylesAdapter.fromJson(reader)
        2 -> attributes = attributesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UiComponent.InputPhoneNumber(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        styles = styles,
        attributes = attributes
        )
  }

  /**
   * Throws on a null value instead of writing JSON null, so callers that need null output wrap
   * this adapter with nullSafe().
   */
  public override fun toJson(writer: JsonWriter, value: UiComponent.InputPhoneNumber?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("styles")
    stylesAdapter.toJson(writer, value.styles)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value.attributes)
    writer.endObject()
  }
}
