/*
 * Converts PaymentInfoResponse to and from JSON with Moshi, reading and writing its single userId
 * field through Moshi's Int adapter. Reading matches field names against a prebuilt options list
 * and skips unknown fields. It fails if userId is null or absent, and writing rejects a null
 * value.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PaymentInfoResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PaymentInfoResponse>() {
  /**
   * selectName returns 0 for "userId" and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("userId")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "userId")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("PaymentInfoResponse").append(')')
  }

  override fun fromJson(reader: JsonReader): PaymentInfoResponse {
    var userId: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
      0 -> {
            // A repeated key overwrites the earlier value, so {"userId":1,"userId":2} yields 2.
            userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId",
                reader)
          }
      -1 -> {
        // Unknown name, skip it.
        reader.skipName()
        reader.skipValue()
      }
      }
    }
    reader.endObject()
    return PaymentInfoResponse(
        userId = userId ?: throw Util.missingProperty("userId", "userId", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: PaymentInfoResponse?) {
    // This adapter handles only non-null values; nullable callers wrap it with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("userId")
    intAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}
