/*
 * Reads and writes AttributeStyles.ESignatureBaseTextStyle as a JSON object keyed only by "base",
 * whose value goes through the TextBasedComponentStyle adapter supplied by the given Moshi.
 * Unknown keys are dropped on read. Writing always names "base" before handing the style's base,
 * null or not, to that delegate.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AttributeStyles_ESignatureBaseTextStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.ESignatureBaseTextStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableTextBasedComponentStyleAdapter: JsonAdapter<TextBasedComponentStyle?> =
      moshi.adapter(TextBasedComponentStyle::class.java, emptySet(), "base")

  override fun toString(): String =
      """GeneratedJsonAdapter(${"AttributeStyles.ESignatureBaseTextStyle"})"""

  override fun fromJson(reader: JsonReader): AttributeStyles.ESignatureBaseTextStyle {
    var base: TextBasedComponentStyle? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // selectName has already consumed the matched key, so the delegate reads only the value
        // that follows it.
        0 -> base = nullableTextBasedComponentStyleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.ESignatureBaseTextStyle(
        base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.ESignatureBaseTextStyle?) {
    // The check comes before beginObject, so nothing reaches the writer when the style is null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableTextBasedComponentStyleAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
