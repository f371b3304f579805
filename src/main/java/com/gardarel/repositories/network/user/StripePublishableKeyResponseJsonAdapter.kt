/*
 * Converts StripePublishableKeyResponse to and from a JSON object with one required
 * publishable_key string. fromJson scans the keys, reads the matching one through a non-null
 * string adapter and ignores the rest. After endObject it builds the response. toJson writes the
 * single key.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class StripePublishableKeyResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<StripePublishableKeyResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("publishable_key")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "publishableKey")

  public override fun toString(): String = "GeneratedJsonAdapter(StripePublishableKeyResponse)"

  public override fun fromJson(reader: JsonReader): StripePublishableKeyResponse {
    var publishableKey: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws unexpectedNull and an absent key throws missingProperty below,
        // so both cases fail instead of producing a response.
        0 -> publishableKey = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("publishableKey", "publishable_key", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StripePublishableKeyResponse(
        publishableKey = publishableKey ?: throw
            Util.missingProperty("publishableKey", "publishable_key", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, `value`: StripePublishableKeyResponse?) {
    // A null response is rejected before any token is written, so the writer is left unchanged.
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("publishable_key")
    stringAdapter.toJson(writer, `value`.publishableKey)
    writer.endObject()
  }
}
