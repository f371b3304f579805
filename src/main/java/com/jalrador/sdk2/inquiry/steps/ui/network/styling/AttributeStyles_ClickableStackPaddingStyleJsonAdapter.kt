/*
 * Reads and writes AttributeStyles.ClickableStackPaddingStyle as a JSON object whose only used key
 * is "base", a StyleElements.DPMeasurementSet. Parsing skips every other name and keeps the last
 * "base" value seen. Writing always emits an object with just that key, and the nested value is
 * passed to the child adapter.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AttributeStyles_ClickableStackPaddingStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.ClickableStackPaddingStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  /**
   * The child adapter is resolved at construction rather than on each call, and both directions
   * reuse it.
   */
  private val nullableDPMeasurementSetAdapter: JsonAdapter<StyleElements.DPMeasurementSet?> =
      moshi.adapter(StyleElements.DPMeasurementSet::class.java, emptySet(), "base")

  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ClickableStackPaddingStyle")
      append(')')
    }

  override fun fromJson(reader: JsonReader): AttributeStyles.ClickableStackPaddingStyle {
    reader.beginObject()
    var base: StyleElements.DPMeasurementSet? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> base = nullableDPMeasurementSetAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return AttributeStyles.ClickableStackPaddingStyle(
        base = base
    )
  }

  override fun toJson(out: JsonWriter, value: AttributeStyles.ClickableStackPaddingStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    out.beginObject()
    out.name("base")
    // This runs even when base is null, so the key is present in every output object.
    nullableDPMeasurementSetAdapter.toJson(out, value.base)
    out.endObject()
  }
}
