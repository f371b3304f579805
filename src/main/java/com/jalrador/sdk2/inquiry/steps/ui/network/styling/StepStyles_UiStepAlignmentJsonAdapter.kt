/*
 * Converts a step alignment to and from a JSON object whose "base" key holds a position,
 * delegating the position itself to an adapter fetched from Moshi when this adapter is built.
 * fromJson returns an alignment even when "base" is missing, with position left null.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class `StepStyles_UiStepAlignmentJsonAdapter`(moshi: Moshi) :
    JsonAdapter<StepStyles.UiStepAlignment>() {
  /**
   * 48 is the exact output length: 21 prefix characters, 26 for the type name and 1 for the
   * closing parenthesis.
   */
  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(")
      append("StepStyles.UiStepAlignment")
      append(')')
    }

  public override fun fromJson(reader: JsonReader): StepStyles.UiStepAlignment? {
    var position: StyleElements.Position? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> position = nullablePositionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        else -> continue
      }
    }
    reader.endObject()
    return StepStyles.UiStepAlignment(
        position = position,
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: StepStyles.UiStepAlignment?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullablePositionAdapter.toJson(writer, value.position)
    writer.endObject()
  }

  /**
   * With this single entry, selectName returns 0 for "base" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private
      val nullablePositionAdapter: JsonAdapter<StyleElements.Position?> =
      moshi.adapter(StyleElements.Position::class.java, emptySet(), "base")
}
