/*
 * Turns AttributeStyles.ClickableStackAlignmentStyle into a one-key JSON object and back, with the
 * "base" Position delegated to an adapter looked up from Moshi in the constructor. Reading
 * recognises only "base" and discards any other key with its value. Writing produces just that
 * key, so extra input fields do not survive a round trip.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.Position

public class AttributeStyles_ClickableStackAlignmentStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.ClickableStackAlignmentStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullablePositionAdapter: JsonAdapter<Position?> =
      moshi.adapter(Position::class.java, emptySet(), "base")

  public override fun toString(): String = StringTable.getString(66, "GeneratedJsonAdapter(AttributeStyles.ClickableStackAlignmentStyle)")

  public override fun fromJson(reader: JsonReader): AttributeStyles.ClickableStackAlignmentStyle {
    var base: Position? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Assigns on each match, so {"base": a, "base": b} ends with b; an absent key leaves base
        // null.
        0 -> base = nullablePositionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Closes the object, which must happen before the caller's reader can move past it.
    reader.endObject()
    return AttributeStyles.ClickableStackAlignmentStyle(
        base = base
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AttributeStyles.ClickableStackAlignmentStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullablePositionAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
