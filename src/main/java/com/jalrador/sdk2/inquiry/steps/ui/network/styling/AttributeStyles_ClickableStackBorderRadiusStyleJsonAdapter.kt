/*
 * Maps a JSON object to AttributeStyles.ClickableStackBorderRadiusStyle and back. Its only field
 * is "base", a StyleElements.DPMeasurement handled by a nested adapter taken from Moshi when this
 * adapter is built. Other keys are read past without effect, so the input may carry extra
 * properties.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AttributeStyles_ClickableStackBorderRadiusStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.ClickableStackBorderRadiusStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableDPMeasurementAdapter: JsonAdapter<StyleElements.DPMeasurement?> =
      moshi.adapter(StyleElements.DPMeasurement::class.java, emptySet(), "base")

  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ClickableStackBorderRadiusStyle")
      append(')')
    }

  override fun fromJson(reader: JsonReader): AttributeStyles.ClickableStackBorderRadiusStyle {
    reader.beginObject()
    var base: StyleElements.DPMeasurement? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the next
          // hasNext check sees the following name.
          reader.skipValue()
        }
        0 -> base = nullableDPMeasurementAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return AttributeStyles.ClickableStackBorderRadiusStyle(
        base = base
    )
  }

  override fun toJson(out: JsonWriter, value: AttributeStyles.ClickableStackBorderRadiusStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    out.beginObject()
    // The key is always written, so a style whose base is null still produces a "base" entry, and
    // its value is handed to the nested adapter.
    out.name("base")
    nullableDPMeasurementAdapter.toJson(out, value.base)
    out.endObject()
  }
}
