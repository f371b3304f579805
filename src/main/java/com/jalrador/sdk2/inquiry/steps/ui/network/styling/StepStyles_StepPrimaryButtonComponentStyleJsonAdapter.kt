/*
 * Converts StepStyles.StepPrimaryButtonComponentStyle to and from JSON. The single known key,
 * "base", holds a StepSubmitButtonComponentStyleContainer that becomes the submitButton property.
 * Decoding of that nested object is handed to an adapter obtained from the Moshi instance at
 * construction, so that adapter defines the nested format. Unknown keys are skipped on read and
 * are never written back.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StepStyles_StepPrimaryButtonComponentStyleJsonAdapter(moshi: Moshi) :
    JsonAdapter<StepStyles.StepPrimaryButtonComponentStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  /**
   * This adapter is fetched once in the constructor and reused on every fromJson and toJson call.
   */
  private val nullableStepSubmitButtonComponentStyleContainerAdapter:
      JsonAdapter<StepStyles.StepSubmitButtonComponentStyleContainer?> =
      moshi.adapter(StepStyles.StepSubmitButtonComponentStyleContainer::class.java, emptySet(), "base")

  /**
   * 64 = 21 for the prefix + 42 for the type name + 1 for the closing parenthesis, the exact
   * output length.
   */
  override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("StepStyles.StepPrimaryButtonComponentStyle")
      append(')')
  }

  override
      fun fromJson(reader: JsonReader): StepStyles.StepPrimaryButtonComponentStyle {
    var base: StepStyles.StepSubmitButtonComponentStyleContainer? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // If "base" appears twice, the second value replaces the first.
          base = nullableStepSubmitButtonComponentStyleContainerAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StepStyles.StepPrimaryButtonComponentStyle(
        submitButton = base
    )
  }

  override fun toJson(writer: JsonWriter,
      value: StepStyles.StepPrimaryButtonComponentStyle?) {
    // A null StepPrimaryButtonComponentStyle is refused with an exception, while a null
    // submitButton inside a non-null value is passed on to the nested adapter.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableStepSubmitButtonComponentStyleContainerAdapter.toJson(writer, value.submitButton)
    writer.endObject()
  }
}
