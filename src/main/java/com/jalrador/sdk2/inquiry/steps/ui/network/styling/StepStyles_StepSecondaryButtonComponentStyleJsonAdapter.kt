/*
 * Reads and writes a secondary-button style as a JSON object whose only recognized key, "base",
 * holds a cancel-button style container handled by a nested adapter from the given Moshi. Reading
 * and writing share that key, so renaming it means changing both the options table and the name
 * written in toJson.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class `StepStyles_StepSecondaryButtonComponentStyleJsonAdapter`(moshi: Moshi) :
    JsonAdapter<StepStyles.StepSecondaryButtonComponentStyle>() {
  public override fun toString(): String =
      buildString(66) {
        append("GeneratedJsonAdapter(")
        append("StepStyles.StepSecondaryButtonComponentStyle")
        append(')')
      }

  public override fun fromJson(reader: JsonReader): StepStyles.StepSecondaryButtonComponentStyle? {
    // Stays null when "base" is absent; a repeated "base" keeps the last value read.
    var cancelButton: StepStyles.StepCancelButtonComponentStyleContainer? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> cancelButton =
            nullableStepCancelButtonComponentStyleContainerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        else -> continue
      }
    }
    reader.endObject()
    return StepStyles.StepSecondaryButtonComponentStyle(
        cancelButton = cancelButton,
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: StepStyles.StepSecondaryButtonComponentStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Written even when cancelButton is null, so the output always has this one key.
    writer.name("base")
    nullableStepCancelButtonComponentStyleContainerAdapter.toJson(writer, value.cancelButton)
    writer.endObject()
  }

  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private
      val nullableStepCancelButtonComponentStyleContainerAdapter: JsonAdapter<StepStyles.StepCancelButtonComponentStyleContainer?> =
      moshi.adapter(StepStyles.StepCancelButtonComponentStyleContainer::class.java, emptySet(),
      "base")
}
