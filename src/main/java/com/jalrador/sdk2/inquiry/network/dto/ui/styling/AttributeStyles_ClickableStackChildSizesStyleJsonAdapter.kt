/*
 * Converts AttributeStyles.ClickableStackChildSizesStyle to and from JSON. Its single base field,
 * a StyleElements.ChildSizes, is parsed and written by the Moshi adapter for that type, and any
 * other keys are ignored when reading.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_ClickableStackChildSizesStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.ClickableStackChildSizesStyle>() {
  /**
   * Options encodes the key list once, so selectName can match names without building strings. The
   * position of "base" in this list is the 0 that the when branch in fromJson relies on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableChildSizesAdapter: JsonAdapter<StyleElements.ChildSizes?> =
      moshi.adapter(StyleElements.ChildSizes::class.java, emptySet(), "base")

  override fun toString(): String = StringTable.build(67, "GeneratedJsonAdapter(AttributeStyles.ClickableStackChildSizesStyle)")

  override fun fromJson(reader: JsonReader): AttributeStyles.ClickableStackChildSizesStyle {
    var base: StyleElements.ChildSizes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableChildSizesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.ClickableStackChildSizesStyle(
        base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.ClickableStackChildSizesStyle?) {
    // A null style is refused with an exception rather than serialized, so callers that may hold
    // null must use nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableChildSizesAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
