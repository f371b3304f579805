/*
 * Reads and writes BookingPreApprovalDetails as a JSON object whose only recognized key is id.
 * Every other key is skipped on read, so {"id": 7, "status": "x"} yields id 7 and {} yields id
 * null.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BookingGroupDetails_BookingDetails_BookingPreApprovalDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingGroupDetails.BookingDetails.BookingPreApprovalDetails>() {
  /**
   * With a single option, selectName returns 0 for "id" and -1 for anything else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "id")

  override fun toString(): String =
      "GeneratedJsonAdapter(BookingGroupDetails.BookingDetails.BookingPreApprovalDetails)"
  
  override fun fromJson(reader: JsonReader):
      BookingGroupDetails.BookingDetails.BookingPreApprovalDetails {
    reader.beginObject()
    var id: Int? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> id = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return BookingGroupDetails.BookingDetails.BookingPreApprovalDetails(
        id = id
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: BookingGroupDetails.BookingDetails.BookingPreApprovalDetails?) {
    if (value_ == null) {
      // A null value is rejected here rather than written as JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The id key is always written. A null id is then emitted or dropped according to the writer's
    // serializeNulls setting.
    writer.name("id")
    nullableIntAdapter.toJson(writer, value_.id)
    writer.endObject()
  }
}
