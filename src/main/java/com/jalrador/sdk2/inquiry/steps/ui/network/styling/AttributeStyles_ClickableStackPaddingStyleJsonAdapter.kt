package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi

public class AttributeStyles_ClickableStackPaddingStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.ClickableStackPaddingStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableDPMeasurementSetAdapter: JsonAdapter<StyleElements.DPMeasurementSet?> =
      moshi.adapter(StyleElements.DPMeasurementSet::class.java, emptySet(), "base")

  /**
   * 64 = 21 for "GeneratedJsonAdapter(" + 42 for the type name + 1 for ')'.
   */
  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ClickableStackPaddingStyle")
      append(')')
    }

  override fun fromJson(reader: JsonReader): AttributeStyles.ClickableStackPaddingStyle {
    reader.b()
    var base: StyleElements.DPMeasurementSet? = null
    while (reader.p()) {
      // Index 0 is "base", the only key in options. Without it base stays null. A repeated key
      // overwrites the earlier value.
      when (reader.z0(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.G0()
          reader.I0()
        }
        0 -> base = nullableDPMeasurementSetAdapter.fromJson(reader)
      }
    }
    reader.i()
    return AttributeStyles.ClickableStackPaddingStyle(
        base = base
    )
  }

  override fun toJson(out: JsonWriter, value: AttributeStyles.ClickableStackPaddingStyle?) {
    // A null style throws instead of being serialized.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    out.b()
    out.w("base")
    nullableDPMeasurementSetAdapter.toJson(out, value.base)
    out.m()
  }
}
