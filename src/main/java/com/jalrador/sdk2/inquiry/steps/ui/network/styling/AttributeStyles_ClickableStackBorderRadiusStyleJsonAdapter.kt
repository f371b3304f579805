package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi

public class AttributeStyles_ClickableStackBorderRadiusStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.ClickableStackBorderRadiusStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableDPMeasurementAdapter: JsonAdapter<StyleElements.DPMeasurement?> =
      moshi.adapter(StyleElements.DPMeasurement::class.java, emptySet(), "base")

  /**
   * 69 = 21 for "GeneratedJsonAdapter(" + 47 for the type name + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(69) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ClickableStackBorderRadiusStyle")
      append(')')
    }

  override fun fromJson(reader: JsonReader): AttributeStyles.ClickableStackBorderRadiusStyle {
    reader.b()
    // Stays null for an empty object or one without "base".
    var base: StyleElements.DPMeasurement? = null
    while (reader.p()) {
      when (reader.z0(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.G0()
          reader.I0()
        }
        // Runs once for each "base" key met, so a repeated key overwrites the earlier value.
        0 -> base = nullableDPMeasurementAdapter.fromJson(reader)
      }
    }
    reader.i()
    return AttributeStyles.ClickableStackBorderRadiusStyle(
        base = base
    )
  }

  override fun toJson(out: JsonWriter, value: AttributeStyles.ClickableStackBorderRadiusStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    out.b()
    // The key is written every time, even when value.base is null.
    out.w("base")
    nullableDPMeasurementAdapter.toJson(out, value.base)
    out.m()
  }
}
