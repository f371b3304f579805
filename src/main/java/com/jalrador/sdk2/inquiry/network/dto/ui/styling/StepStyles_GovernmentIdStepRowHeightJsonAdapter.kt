/*
 * Converts a GovernmentIdStepRowHeight to and from a JSON object whose single recognized key,
 * governmentIdSelectOptionMinRowHeight, is parsed and written by the Moshi adapter for
 * StyleElements.Measurement. Reading skips unknown keys, and writing emits only that key.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class StepStyles_GovernmentIdStepRowHeightJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StepStyles.GovernmentIdStepRowHeight>() {
  /**
   * With only one name listed, selectName yields 0 for it and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("governmentIdSelectOptionMinRowHeight")

  private val nullableMeasurementAdapter: JsonAdapter<StyleElements.Measurement?> =
      moshi.adapter(StyleElements.Measurement::class.java, emptySet(),
      "governmentIdSelectOptionMinRowHeight")

  public override fun toString(): String = StringTable.lookup(58,
      "GeneratedJsonAdapter(StepStyles.GovernmentIdStepRowHeight)")

  public override fun fromJson(reader: JsonReader): StepStyles.GovernmentIdStepRowHeight {
    // Stays null unless the key appears, and if the key appears twice the later value wins.
    var governmentIdSelectOptionMinRowHeight: StyleElements.Measurement? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> governmentIdSelectOptionMinRowHeight = this.nullableMeasurementAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace, which leaves the reader after this object for whatever
    // encloses it.
    reader.endObject()
    return StepStyles.GovernmentIdStepRowHeight(
        governmentIdSelectOptionMinRowHeight = governmentIdSelectOptionMinRowHeight,
    )
  }

  override fun toJson(writer: JsonWriter, value_: StepStyles.GovernmentIdStepRowHeight?) {
    // A null value cannot be written here; wrapping the adapter with nullSafe() allows it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("governmentIdSelectOptionMinRowHeight")
    this.nullableMeasurementAdapter.toJson(writer, value_.governmentIdSelectOptionMinRowHeight)
    // The output is always an object with exactly this one key.
    writer.endObject()
  }
}
