/*
 * Converts a date-select border width style to and from a JSON object whose only recognized key is
 * "base", holding a DPMeasurementSet. Reading hands that key to a nested adapter resolved once
 * from the given Moshi and skips all other names. Writing always emits that one key.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.DateSelectBorderWidthStyle
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.StyleElements.DPMeasurementSet

@Suppress(
  "DEPRECATION", "UNCHECKED_CAST", "RemoveExplicitTypeArguments", "PublicApiImplicitType",
  "LocalVariableName"
)
class AttributeStyles_DateSelectBorderWidthStyleJsonAdapter(moshi: Moshi) : JsonAdapter<DateSelectBorderWidthStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableDPMeasurementSetAdapter: JsonAdapter<DPMeasurementSet?> =
      moshi.adapter(DPMeasurementSet::class.java, emptySet(), "base")

  override fun toString(): String = "GeneratedJsonAdapter(AttributeStyles.DateSelectBorderWidthStyle)"

  override fun fromJson(reader: JsonReader): DateSelectBorderWidthStyle {
    // Stays null when the object has no "base" key. If the key is repeated, the last value is
    // kept.
    var base: DPMeasurementSet? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          base = nullableDPMeasurementSetAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // On -1, selectName has not consumed the unmatched name, so the name is skipped before
          // its value to keep the reader aligned.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DateSelectBorderWidthStyle(
        base = base
    )
  }

  override fun toJson(writer: JsonWriter, value_: DateSelectBorderWidthStyle?) {
    if (value_ == null) {
      // Only a non-null object can be written here; callers that need null output use the nullSafe
      // wrapper named in the message.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableDPMeasurementSetAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
