/*
 * Reads and writes StepStyles.StepPaddingStyleContainer as a JSON object whose "base" key carries
 * a StyleElements.DPSizeSet, which is stored in the paddingSizes property. The DPSizeSet itself is
 * handled by an adapter supplied by Moshi. fromJson keeps only that key and skips the others, and
 * toJson writes only that key.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StepStyles_StepPaddingStyleContainerJsonAdapter(moshi: Moshi) :
    JsonAdapter<StepStyles.StepPaddingStyleContainer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableDPSizeSetAdapter: JsonAdapter<StyleElements.DPSizeSet?> =
      moshi.adapter(StyleElements.DPSizeSet::class.java, emptySet(), "base")

  /**
   * 58 = 21 for the prefix + 36 for the type name + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(58) {
      append("GeneratedJsonAdapter(").append("StepStyles.StepPaddingStyleContainer")
      append(')')
  }

  override fun fromJson(reader: JsonReader): StepStyles.StepPaddingStyleContainer {
    var base: StyleElements.DPSizeSet? = null

    // Input that is not a JSON object fails here, before any member is read.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          base = nullableDPSizeSetAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // This is reached only once hasNext is false, meaning every member has been read or skipped.
    reader.endObject()
    return StepStyles.StepPaddingStyleContainer(
        paddingSizes = base
    )
  }

  override fun toJson(writer: JsonWriter, value: StepStyles.StepPaddingStyleContainer?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableDPSizeSetAdapter.toJson(writer, value.paddingSizes)
    writer.endObject()
  }
}
