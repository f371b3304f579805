/*
 * Converts an e-signature fill color style to and from a JSON object with one recognized key,
 * "base", whose value is a SimpleElementColor stored in the property fillColor. Reading delegates
 * that key to a nested adapter resolved once from the given Moshi and skips other names. Writing
 * emits the same key, so a round trip keeps the value under "base".
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ESignatureFillColorStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.SimpleElementColor

@Suppress(
  "DEPRECATION", "UNCHECKED_CAST", "RemoveExplicitTypeArguments", "PublicApiImplicitType",
  "LocalVariableName"
)
class AttributeStyles_ESignatureFillColorStyleJsonAdapter(moshi: Moshi) : JsonAdapter<ESignatureFillColorStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableSimpleElementColorAdapter: JsonAdapter<SimpleElementColor?> =
      moshi.adapter(SimpleElementColor::class.java, emptySet(), "base")

  override fun toString(): String = "GeneratedJsonAdapter(AttributeStyles.ESignatureFillColorStyle)"

  override fun fromJson(reader: JsonReader): ESignatureFillColorStyle {
    var fillColor: SimpleElementColor? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          fillColor = nullableSimpleElementColorAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are discarded rather than rejected, together with any nested object or
          // array under them.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ESignatureFillColorStyle(
        fillColor = fillColor
    )
  }

  override fun toJson(writer: JsonWriter, value_: ESignatureFillColorStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableSimpleElementColorAdapter.toJson(writer, value_.fillColor)
    writer.endObject()
  }
}
