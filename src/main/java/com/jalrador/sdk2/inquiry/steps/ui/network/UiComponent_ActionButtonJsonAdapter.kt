package com.jalrador.sdk2.inquiry.steps.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.ButtonActionComponentStyle

/**
 * Reads and writes an ActionButton as a JSON object with the keys name, attributes and styles,
 * handing each value to a Moshi adapter fetched once at construction.
 */
internal class UiComponent_ActionButtonJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UiComponent.ActionButton>() {
  /**
   * The order of these names fixes the indexes selectName returns, so reordering them means
   * renumbering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "attributes", "styles")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val attributesAdapter: JsonAdapter<UiComponent.Button.Attributes> =
      moshi.adapter(UiComponent.Button.Attributes::class.java, emptySet(), "attributes")

  private val styleAdapter: JsonAdapter<ButtonActionComponentStyle> = moshi.adapter(
      ButtonActionComponentStyle::class.java, emptySet(), "styles")

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("UiComponent.ActionButton").append(')')
  }

  override fun fromJson(reader: JsonReader): UiComponent.ActionButton {
    var name: String? = null
    var attributes: UiComponent.Button.Attributes? = null
    var styles: ButtonActionComponentStyle? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, so the last one wins. An unknown key yields
      // -1 and is skipped along with its value.
      when (reader.selectName(options)) {
        // An explicit JSON null for name fails here, while a missing name fails only after the
        // object is closed.
        0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        // attributes and styles stay null when absent, and the constructor accepts that.
        1 -> attributes = attributesAdapter.fromJson(reader)
        2 -> styles = styleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"name":"a","extra":1}, extra is skipped and the result has name "a" with null
    // attributes and styles.
    return UiComponent.ActionButton(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        attributes = attributes,
        styles = styles
    )
  }

  override fun toJson(writer: JsonWriter, value_: UiComponent.ActionButton?) {
      if (value_ == null) {
        // A null value is rejected rather than written as JSON null.
        throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      // All three keys are always written, in the order listed in options.
      writer.beginObject()
      writer.name("name")
      stringAdapter.toJson(writer, value_.name)
      writer.name("attributes")
      attributesAdapter.toJson(writer, value_.attributes)
      writer.name("styles")
      styleAdapter.toJson(writer, value_.styles)
      writer.endObject()
  }
}
