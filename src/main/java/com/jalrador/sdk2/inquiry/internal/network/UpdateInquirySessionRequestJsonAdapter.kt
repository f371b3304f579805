/*
 * Converts `UpdateInquirySessionRequest` to and from JSON, where the single "data" field is
 * required. `fromJson` passes the nested object to the `Data` adapter obtained from Moshi and
 * skips any other name. It fails both on an explicit null and on a missing key. `toJson` writes
 * only "data", delegating its contents to the same adapter.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import jsonutil.Util

@Suppress("UNCHECKED_CAST")
class UpdateInquirySessionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateInquirySessionRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("data")
  private val dataAdapter: JsonAdapter<UpdateInquirySessionRequest.Data> =
    moshi.adapter(
      UpdateInquirySessionRequest.Data::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): UpdateInquirySessionRequest {
    var data_: UpdateInquirySessionRequest.Data? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit "data": null fails at once with `unexpectedNull`, before the rest of the
        // object is read.
        0 -> data_ = dataAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The missing-key check runs only after `endObject`, so {} or {"other":1} fails with
    // `missingProperty` for "data".
    return UpdateInquirySessionRequest(
        data = data_ ?: throw Util.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UpdateInquirySessionRequest?) {
    // A null value is rejected; callers that must write null need `nullSafe()`.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String =
    StringTable.lookup(49, "GeneratedJsonAdapter(UpdateInquirySessionRequest)")
}
