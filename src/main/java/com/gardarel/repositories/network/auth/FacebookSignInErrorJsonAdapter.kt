/*
 * Reads and writes FacebookSignInError as a JSON object whose type key maps to the title property,
 * alongside message and statusCode. Unlike the request adapters here, fromJson does no null or
 * missing-key checks. It builds the object from title and message, then assigns statusCode
 * afterwards only if that key appeared.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

//THIS FILE IS GENERATED
//JSON ADAPTER CLASS FOR (FacebookSignInError)
class FacebookSignInErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<FacebookSignInError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "message", "statusCode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "type")

  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "statusCode")

  override fun fromJson(reader: JsonReader): FacebookSignInError {
    var type: String? = null
    var statusCode: Int? = null
    // Separates an absent statusCode key from one holding JSON null. Only when the key was read is
    // the property overwritten, even with null; otherwise statusCode keeps whatever value the
    // object has after construction.
    var statusCodeIsSet: Boolean? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Unlike the request adapters, there is no null check, so type and message pass on
        // whatever the adapter returns.
        0 -> type = stringAdapter.fromJson(reader)
        1 -> message = stringAdapter.fromJson(reader)
        2 -> {
          statusCode = nullableIntAdapter.fromJson(reader)
          statusCodeIsSet = true
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // statusCode is not a constructor argument; it is set on the built object below.
    val result = FacebookSignInError(
        title = type,
        message = message
    )
    result.apply {
      if (statusCodeIsSet == true) { this.statusCode = statusCode }
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: FacebookSignInError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The title property is written under the type key, mirroring how fromJson reads it.
    writer.name("type")
    stringAdapter.toJson(writer, value_.title)
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.name("statusCode")
    nullableIntAdapter.toJson(writer, value_.statusCode)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(FacebookSignInError)"
}
