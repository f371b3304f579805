/*
 * Turns a JSON object into AttributeStyles.ClickableStackChildSizesStyle and back, with the nested
 * "base" value handled by Moshi's adapter for StyleElements.ChildSizes. The child adapter is
 * resolved once in the constructor and shared by fromJson and toJson. Unrecognized keys are
 * discarded on input and never produced on output.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AttributeStyles_ClickableStackChildSizesStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.ClickableStackChildSizesStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  /**
   * Moshi uses the third argument to adapter, the field name, in error messages from this lookup.
   */
  private val nullableChildSizesAdapter: JsonAdapter<StyleElements.ChildSizes?> =
      moshi.adapter(StyleElements.ChildSizes::class.java, emptySet(), "base")

  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ClickableStackChildSizesStyle")
      append(')')
    }

  override fun fromJson(reader: JsonReader): AttributeStyles.ClickableStackChildSizesStyle {
    reader.beginObject()
    var base: StyleElements.ChildSizes? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        0 -> base = nullableChildSizesAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return AttributeStyles.ClickableStackChildSizesStyle(
        base = base
    )
  }

  override fun toJson(out: JsonWriter, value: AttributeStyles.ClickableStackChildSizesStyle?) {
    // A null style makes toJson throw before anything is written; a non-null style always yields
    // one object with exactly one key.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    out.beginObject()
    out.name("base")
    nullableChildSizesAdapter.toJson(out, value.base)
    out.endObject()
  }
}
