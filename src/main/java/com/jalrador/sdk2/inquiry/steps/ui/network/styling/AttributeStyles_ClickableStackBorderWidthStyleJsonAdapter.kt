package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi

public class AttributeStyles_ClickableStackBorderWidthStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.ClickableStackBorderWidthStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableDPMeasurementSetAdapter: JsonAdapter<StyleElements.DPMeasurementSet?> =
      moshi.adapter(StyleElements.DPMeasurementSet::class.java, emptySet(), "base")

  /**
   * 68 = 21 for "GeneratedJsonAdapter(" + 46 for the type name + 1 for ')'.
   */
  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ClickableStackBorderWidthStyle")
      append(')')
    }

  override fun fromJson(reader: JsonReader): AttributeStyles.ClickableStackBorderWidthStyle {
    reader.b()
    var base: StyleElements.DPMeasurementSet? = null
    while (reader.p()) {
      // Index 0 is "base" because it is first in options. A missing key yields a null base, and a
      // duplicate key keeps the last value.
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
    return AttributeStyles.ClickableStackBorderWidthStyle(
        base = base
    )
  }

  override fun toJson(out: JsonWriter, value: AttributeStyles.ClickableStackBorderWidthStyle?) {
    // Null is refused here and must be handled by the caller.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    out.b()
    out.w("base")
    nullableDPMeasurementSetAdapter.toJson(out, value.base)
    out.m()
  }
}
