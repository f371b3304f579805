/*
 * Reads and writes GoogleSignInRequest as a two-key JSON object. fromJson accepts the keys in any
 * order, skips unknown ones, and throws if either key is missing or null. toJson writes token and
 * then adid. Both fields share one String adapter taken from the Moshi instance passed in.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class GoogleSignInRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GoogleSignInRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token", "adid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  override fun toString(): String = buildString(41) {
      append("GeneratedJsonAdapter(").append("GoogleSignInRequest").append(')')
    }

  override fun fromJson(reader: JsonReader): GoogleSignInRequest {
    var token: String? = null
    var adid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
            token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "token",
                reader)
        }
        1 -> {
            adid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adid", "adid",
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
    // Neither field has a default, so the constructor is called directly and no mask or reflection
    // is needed.
    return GoogleSignInRequest(
        token = token ?: throw Util.missingProperty("token", "token", reader),
        adid = adid ?: throw Util.missingProperty("adid", "adid", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: GoogleSignInRequest?) {
    // A null value is rejected here. Callers that need null support wrap this adapter with
    // nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value.token)
    writer.name("adid")
    stringAdapter.toJson(writer, value.adid)
    writer.endObject()
  }
}
