/*
 * Reads and writes AttributeStyles.ButtonBasedJustifyStyle as a JSON object with one optional
 * "base" key holding a Position. The Position work goes to a nested adapter fetched from the Moshi
 * instance when this adapter is built. fromJson keeps only "base" and toJson writes only "base",
 * so {"base": p, "x": 1} comes back out as {"base": p}.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.network.dto.ui.styling.StyleElements.Position

public class AttributeStyles_ButtonBasedJustifyStyleJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.ButtonBasedJustifyStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullablePositionAdapter: JsonAdapter<Position?> =
      moshi.adapter(Position::class.java, emptySet(), "base")

  public override fun toString(): String = StringTable.getString(61, "GeneratedJsonAdapter(AttributeStyles.ButtonBasedJustifyStyle)")

  public override fun fromJson(reader: JsonReader): AttributeStyles.ButtonBasedJustifyStyle {
    // Remains null if "base" never appears, so {} yields a style with base null. A repeated "base"
    // key overwrites the earlier one, leaving the last value.
    var base: Position? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullablePositionAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.ButtonBasedJustifyStyle(
        base = base
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AttributeStyles.ButtonBasedJustifyStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullablePositionAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
