/*
 * Converts AttributeStyles.ButtonBasedMarginStyle to and from JSON of the form {"base": ...}. The
 * MeasurementSet value goes through an adapter requested from Moshi once, in the constructor.
 * fromJson gathers at most one value, the last "base" seen, and passes it to the constructor;
 * toJson mirrors this with one key.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.MeasurementSet

public class AttributeStyles_ButtonBasedMarginStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.ButtonBasedMarginStyle>() {
  /**
   * Built once per adapter, so each key lookup matches against a prepared table: "base" maps to
   * index 0 and every other name to -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableMeasurementSetAdapter: JsonAdapter<MeasurementSet?> =
      moshi.adapter(MeasurementSet::class.java, emptySet(), "base")

  public override fun toString(): String = StringTable.getString(60, "GeneratedJsonAdapter(AttributeStyles.ButtonBasedMarginStyle)")

  public override fun fromJson(reader: JsonReader): AttributeStyles.ButtonBasedMarginStyle {
    var base: MeasurementSet? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableMeasurementSetAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs after endObject, so the style exists only once the whole object, skipped keys included,
    // has been consumed.
    return AttributeStyles.ButtonBasedMarginStyle(
        base = base
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AttributeStyles.ButtonBasedMarginStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableMeasurementSetAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
