/*
 * Converts AttributeStyles.TextBasedJustifyStyle to and from JSON of the form {"base": …}. The
 * value is passed to a StyleElements.Position adapter obtained from Moshi when this adapter is
 * built. Unknown keys are skipped while reading, and toJson always passes the "base" name to the
 * writer.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_TextBasedJustifyStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.TextBasedJustifyStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullablePositionAdapter: JsonAdapter<StyleElements.Position?> = moshi.adapter(StyleElements.Position::class.java, emptySet(), "base")

  override fun toString(): String = StringTable.lookup(59, "GeneratedJsonAdapter(AttributeStyles.TextBasedJustifyStyle)")

  override fun fromJson(reader: JsonReader): AttributeStyles.TextBasedJustifyStyle {
    var base: StyleElements.Position? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 ->  {
          // If "base" occurs more than once, each occurrence is parsed and the last one replaces
          // the earlier ones.
          base = this.nullablePositionAdapter.fromJson(reader)
        }
        -1 ->  {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, so the caller's reader is left just after this object.
    reader.endObject()
    return AttributeStyles.TextBasedJustifyStyle(base)
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.TextBasedJustifyStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    this.nullablePositionAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
