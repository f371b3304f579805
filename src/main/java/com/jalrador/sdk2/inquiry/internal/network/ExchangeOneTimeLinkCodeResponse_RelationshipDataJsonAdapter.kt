/*
 * Reads and writes `ExchangeOneTimeLinkCodeResponse.RelationshipData` as a JSON object with two
 * optional strings, "type" and "id". While reading, `selectName` returns each name's position in
 * `options`: 0 fills type, 1 fills id, and any other name is skipped along with its value. A field
 * missing from the input stays null. One nullable string adapter serves both fields in both
 * directions, and `toJson` writes them in a fixed order.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("UNCHECKED_CAST")
class ExchangeOneTimeLinkCodeResponse_RelationshipDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ExchangeOneTimeLinkCodeResponse.RelationshipData>() {
  /**
   * The order of this list fixes the indexes 0 and 1 used in `fromJson`, so reordering it means
   * changing the `when` branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("type", "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "type")

  public override fun fromJson(reader: JsonReader): ExchangeOneTimeLinkCodeResponse.RelationshipData {
    var type_: String? = null
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type_ = nullableStringAdapter.fromJson(reader)
        1 -> id = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both skips are needed to move past the whole pair: for {"extra":1,"id":"x"} the result
          // has id "x" and type null.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExchangeOneTimeLinkCodeResponse.RelationshipData(
        type = type_,
        id = id
    )
  }

  public override fun toJson(writer: JsonWriter,
      value: ExchangeOneTimeLinkCodeResponse.RelationshipData?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The output always puts "type" before "id", whatever order the input had.
    writer.name("type")
    nullableStringAdapter.toJson(writer, value.type)
    writer.name("id")
    nullableStringAdapter.toJson(writer, value.id)
    writer.endObject()
  }

  public override fun toString(): String = StringTable.lookup(70, "GeneratedJsonAdapter(ExchangeOneTimeLinkCodeResponse.RelationshipData)")
}
