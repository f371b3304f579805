/*
 * Reads and writes AttributeStyles.HorizontalStackMarginStyle as a JSON object whose only known
 * key, "base", carries the margin as a DPMeasurementSet. Both directions go through the one
 * DPMeasurementSet adapter looked up from Moshi at construction, so the class holds no state
 * beyond that adapter and its name table.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_HorizontalStackMarginStyleJsonAdapter(moshi: Moshi) :
  JsonAdapter<AttributeStyles.HorizontalStackMarginStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  /**
   * The trailing "base" is the field name Moshi uses when it reports failures from this adapter.
   */
  private val nullableDPMeasurementSetAdapter: JsonAdapter<StyleElements.DPMeasurementSet?> =
      moshi.adapter<StyleElements.DPMeasurementSet?>(StyleElements.DPMeasurementSet::class.java,
      emptySet(), "base")

  public override fun toString(): String = buildString(64) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.HorizontalStackMarginStyle").append(')') }

  public override fun fromJson(reader: JsonReader): AttributeStyles.HorizontalStackMarginStyle? {
    var base: StyleElements.DPMeasurementSet? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          base = nullableDPMeasurementSetAdapter.fromJson(reader)
        }
        -1 -> {
          // selectName leaves an unmatched name unread, so the name must be skipped before its
          // value. For example, {"top":1,"base":{...}} skips "top" and 1, then reads margin.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.HorizontalStackMarginStyle(
        margin = base
    )
  }

  public override fun toJson(writer: JsonWriter, value: AttributeStyles.HorizontalStackMarginStyle?)
      {
    if (value == null) {
      // Because this throws, a null style can only be written through a nullSafe() wrapper, which
      // deals with null before this method is called.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableDPMeasurementSetAdapter.toJson(writer, value.margin)
    writer.endObject()
  }
}
