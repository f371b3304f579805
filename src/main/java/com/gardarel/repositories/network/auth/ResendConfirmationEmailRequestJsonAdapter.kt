/*
 * Converts ResendConfirmationEmailRequest to and from a JSON object whose single key, email, is
 * required and must be non-null.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ResendConfirmationEmailRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<ResendConfirmationEmailRequest>() {
  /**
   * email is index 0; any other key gives -1 and is skipped along with its value.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun fromJson(reader: JsonReader): ResendConfirmationEmailRequest {
    var email: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once; absence is reported by missingProperty after the loop.
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ResendConfirmationEmailRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader)
    )
  }

  /**
   * Null input throws instead of writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: ResendConfirmationEmailRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.endObject()
  }

  /**
   * Capacity 52 is 21 prefix characters, 30 for the class name and one parenthesis.
   */
  override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("ResendConfirmationEmailRequest").append(')')
    }
}
