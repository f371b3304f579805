/*
 * Maps StepStyles.StepBackgroundImageStyle to a JSON object whose only known key, "base", holds a
 * nested StepBackgroundImageStyleContainer. A container adapter obtained from Moshi encodes and
 * decodes that nested object. The JSON name "base" and the Kotlin property backgroundImage differ,
 * so fromJson and toJson each hard-code the pairing, and renaming one side alone breaks the round
 * trip.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StepStyles_StepBackgroundImageStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<StepStyles.StepBackgroundImageStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableStepBackgroundImageStyleContainerAdapter:
      JsonAdapter<StepStyles.StepBackgroundImageStyleContainer?> =
      moshi.adapter(StepStyles.StepBackgroundImageStyleContainer::class.java, emptySet(), "base")

  /**
   * 57 = 21 for the prefix + 35 for the type name + 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(57) {
      append("GeneratedJsonAdapter(").append("StepStyles.StepBackgroundImageStyle")
      append(')')
  }

  override fun fromJson(reader: JsonReader): StepStyles.StepBackgroundImageStyle {
    // Remains null when "base" never appears, which gives a StepBackgroundImageStyle with no
    // background image.
    var base: StepStyles.StepBackgroundImageStyleContainer? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          base = nullableStepBackgroundImageStyleContainerAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both calls are needed: skipName consumes the key and skipValue consumes its whole
          // value, including nested objects, which keeps the reader positioned on the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StepStyles.StepBackgroundImageStyle(
        backgroundImage = base
    )
  }

  override fun toJson(writer: JsonWriter, value: StepStyles.StepBackgroundImageStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // This key is emitted on every call, even when backgroundImage is null.
    writer.name("base")
    nullableStepBackgroundImageStyleContainerAdapter.toJson(writer, value.backgroundImage)
    writer.endObject()
  }
}
