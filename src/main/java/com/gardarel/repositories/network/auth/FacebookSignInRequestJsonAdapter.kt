/*
 * Reads and writes FacebookSignInRequest as a two-key JSON object, mapping the token property to
 * the oauth key and adid to adid, with one shared String adapter. Both values are required.
 * fromJson throws on an explicit null as it is read, and on a missing key once the object ends.
 * toJson writes both keys in the order oauth, adid.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

//THIS FILE IS GENERATED
//JSON ADAPTER CLASS FOR DATA CLASS (FacebookSignInRequest)
class FacebookSignInRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FacebookSignInRequest>() {
  /**
   * oauth is index 0 and adid index 1 in fromJson's when.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("oauth", "adid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "token")

  /**
   * A duplicated key keeps its last value, and unknown keys are skipped. Errors for the token name
   * both the property token and the JSON key oauth.
   */
  override fun fromJson(reader: JsonReader): FacebookSignInRequest {
    var token: String? = null
    var adid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> token = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("token", "oauth",
            reader)
        1 -> adid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adid", "adid",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return FacebookSignInRequest(
        token = token ?: throw Util.missingProperty("token", "oauth", reader),
        adid = adid ?: throw Util.missingProperty("adid", "adid", reader)
    )
  }

  /**
   * A null request throws rather than producing JSON null; wrap the adapter with nullSafe() to
   * allow it.
   */
  override fun toJson(writer: JsonWriter, value_: FacebookSignInRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("oauth")
    stringAdapter.toJson(writer, value_.token)
    writer.name("adid")
    stringAdapter.toJson(writer, value_.adid)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FacebookSignInRequest)"
}
