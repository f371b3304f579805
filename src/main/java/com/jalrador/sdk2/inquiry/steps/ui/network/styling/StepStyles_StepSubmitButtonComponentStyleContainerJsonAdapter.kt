/*
 * Maps a submit-button style container to a JSON object with one key, "base", whose value is
 * parsed and written by a nested ButtonSubmitComponentStyle adapter looked up once from Moshi.
 * Unknown keys are skipped on read, and the result object is built even when no key matched.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class `StepStyles_StepSubmitButtonComponentStyleContainerJsonAdapter`(moshi: Moshi) :
    JsonAdapter<StepStyles.StepSubmitButtonComponentStyleContainer>() {
  public override fun toString(): String =
      buildString(72) {
        append("GeneratedJsonAdapter(")
        append("StepStyles.StepSubmitButtonComponentStyleContainer")
        append(')')
      }

  public override
      fun fromJson(reader: JsonReader): StepStyles.StepSubmitButtonComponentStyleContainer? {
    var submitButtonStyle: ButtonSubmitComponentStyle? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> submitButtonStyle = nullableButtonSubmitComponentStyleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value keeps the reader in step so the loop can read the next name.
          reader.skipValue()
        }
        else -> continue
      }
    }
    reader.endObject()
    return StepStyles.StepSubmitButtonComponentStyleContainer(
        submitButtonStyle = submitButtonStyle,
    )
  }

  public override
      fun toJson(writer: JsonWriter, `value`: StepStyles.StepSubmitButtonComponentStyleContainer?) {
    // A null top-level value is rejected here; wrapping with nullSafe() lets callers write null
    // instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableButtonSubmitComponentStyleAdapter.toJson(writer, value.submitButtonStyle)
    writer.endObject()
  }

  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private
      val nullableButtonSubmitComponentStyleAdapter: JsonAdapter<ButtonSubmitComponentStyle?> =
      moshi.adapter(ButtonSubmitComponentStyle::class.java, emptySet(), "base")
}
