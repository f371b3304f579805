/*
 * Converts UiComponent.ESignature to and from a JSON object with the keys "name", "attributes" and
 * "styles", using one delegate adapter per field obtained from Moshi at construction. Reading
 * fills locals as keys arrive in any order and then builds the object; writing emits all three
 * keys in a fixed order.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UiComponent_ESignatureJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UiComponent.ESignature>() {
  /**
   * Positions in this list are the indices selectName returns and the when branches match: 0 name,
   * 1 attributes, 2 styles.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "attributes", "styles")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")
  private val attributesAdapter: JsonAdapter<UiComponent.ESignature.Attributes?> =
      moshi.adapter(UiComponent.ESignature.Attributes::class.java, emptySet(), "attributes")
  private val styleAdapter: JsonAdapter<UiComponent.ESignatureComponentStyle?> =
      moshi.adapter(UiComponent.ESignatureComponentStyle::class.java, emptySet(), "styles")

  override fun fromJson(reader: JsonReader): UiComponent.ESignature {
    var name: String? = null
    var attributes: UiComponent.ESignature.Attributes? = null
    var style: UiComponent.ESignatureComponentStyle? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null for name fails here at once, while an absent name fails only after
        // the object ends.
        0 -> name = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("name", "name", reader)
        // attributes and styles may be absent or null; they then stay null in the result.
        1 -> attributes = attributesAdapter.fromJson(reader)
        2 -> style = styleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps the reader positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A repeated key is not rejected; its last value wins.
    return UiComponent.ESignature(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        attributes = attributes,
        styles = style
    )
  }

  override fun toJson(writer: JsonWriter, value: UiComponent.ESignature?) {
    // A null value can only be written when this adapter is wrapped with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value.name)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value.attributes)
    writer.name("styles")
    styleAdapter.toJson(writer, value.styles)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("UiComponent.ESignature").append(')') }
}
