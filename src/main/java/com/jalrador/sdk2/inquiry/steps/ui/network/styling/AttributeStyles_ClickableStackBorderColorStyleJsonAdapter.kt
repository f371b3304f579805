package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi

public class AttributeStyles_ClickableStackBorderColorStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.ClickableStackBorderColorStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableComplexElementColorAdapter: JsonAdapter<StyleElements.ComplexElementColor?> =
      moshi.adapter(StyleElements.ComplexElementColor::class.java, emptySet(), "base")

  /**
   * 68 = 21 for "GeneratedJsonAdapter(" + 46 for the type name + 1 for ')'.
   */
  override fun toString(): String = buildString(68) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ClickableStackBorderColorStyle")
      append(')')
    }

  override fun fromJson(reader: JsonReader): AttributeStyles.ClickableStackBorderColorStyle {
    reader.b()
    var base: StyleElements.ComplexElementColor? = null
    while (reader.p()) {
      // Indices follow the order of keys in options, with "base" at 0. With no "base" key the
      // result carries null, and with duplicates the last one wins.
      when (reader.z0(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.G0()
          reader.I0()
        }
        0 -> base = nullableComplexElementColorAdapter.fromJson(reader)
      }
    }
    reader.i()
    return AttributeStyles.ClickableStackBorderColorStyle(
        base = base
    )
  }

  override fun toJson(out: JsonWriter, value: AttributeStyles.ClickableStackBorderColorStyle?) {
    // A null style throws instead of being written.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    out.b()
    out.w("base")
    nullableComplexElementColorAdapter.toJson(out, value.base)
    out.m()
  }
}
