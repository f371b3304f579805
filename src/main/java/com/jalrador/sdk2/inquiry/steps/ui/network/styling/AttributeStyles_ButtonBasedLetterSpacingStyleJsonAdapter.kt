/*
 * Converts AttributeStyles.ButtonBasedLetterSpacingStyle to and from JSON. Its only field, base,
 * is a StyleElements.DPMeasurement that is read and written through a nested Moshi adapter. Other
 * keys in the input are skipped and are not kept for output.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_ButtonBasedLetterSpacingStyleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AttributeStyles.ButtonBasedLetterSpacingStyle?>() {
  /**
   * The options hold the single name "base", so selectName gives index 0 for it and -1 for
   * anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableDPMeasurementAdapter: JsonAdapter<StyleElements.DPMeasurement?> =
      moshi.adapter<StyleElements.DPMeasurement?>(StyleElements.DPMeasurement::class.java,
      emptySet(), "base")

  public override fun fromJson(reader: JsonReader): AttributeStyles.ButtonBasedLetterSpacingStyle {
    // This stays null unless a "base" key is read, and the constructor below then receives null.
    var base: StyleElements.DPMeasurement? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableDPMeasurementAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.ButtonBasedLetterSpacingStyle(
        base = base
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: AttributeStyles.ButtonBasedLetterSpacingStyle?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableDPMeasurementAdapter.toJson(writer, value.base)
    writer.endObject()
  }

  /**
   * 67 is 21 for the prefix, plus 45 for the type name, plus 1 for ')'.
   */
  public override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ButtonBasedLetterSpacingStyle")
      append(')')
    }
}
