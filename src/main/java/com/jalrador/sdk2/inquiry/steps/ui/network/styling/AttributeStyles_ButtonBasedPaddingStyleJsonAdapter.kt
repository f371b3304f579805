/*
 * Serializes AttributeStyles.ButtonBasedPaddingStyle as {"base": ...} and deserializes it from
 * such an object. The StyleElements.DPMeasurementSet value is handed to a Moshi adapter fetched
 * when this adapter is built. Input keys other than "base" are ignored.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_ButtonBasedPaddingStyleJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AttributeStyles.ButtonBasedPaddingStyle?>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableDPMeasurementSetAdapter: JsonAdapter<StyleElements.DPMeasurementSet?> =
      moshi.adapter<StyleElements.DPMeasurementSet?>(StyleElements.DPMeasurementSet::class.java,
      emptySet(), "base")

  public override fun fromJson(reader: JsonReader): AttributeStyles.ButtonBasedPaddingStyle {
    // This holds the latest "base" value seen, and stays null when the key is absent.
    var base: StyleElements.DPMeasurementSet? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableDPMeasurementSetAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.ButtonBasedPaddingStyle(
        base = base
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: AttributeStyles.ButtonBasedPaddingStyle?) {
    // A null argument throws NullPointerException, so callers writing nullable values wrap this
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableDPMeasurementSetAdapter.toJson(writer, value.base)
    writer.endObject()
  }

  /**
   * 61 is 21 for the prefix, plus 39 for the type name, plus 1 for ')'.
   */
  public override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.ButtonBasedPaddingStyle")
      append(')')
    }
}
