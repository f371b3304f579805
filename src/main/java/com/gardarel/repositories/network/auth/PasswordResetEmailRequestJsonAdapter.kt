/*
 * Converts PasswordResetEmailRequest to and from a JSON object with keys email and redirect_url,
 * using one shared String adapter for both fields.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class PasswordResetEmailRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PasswordResetEmailRequest>() {
  /**
   * Index 0 is email and 1 is redirect_url, matching the when branches; any other key yields -1
   * and is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("email", "redirect_url")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  override fun fromJson(reader: JsonReader): PasswordResetEmailRequest {
    var email: String? = null
    var redirectUrl: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present key with a JSON null throws. An absent key is caught after the loop by
        // missingProperty, and a repeated key keeps the last value.
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        1 -> redirectUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("redirectUrl",
            "redirect_url", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return PasswordResetEmailRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        redirectUrl = redirectUrl ?: throw Util.missingProperty("redirectUrl", "redirect_url",
            reader)
    )
  }

  /**
   * A null value throws instead of writing a JSON null.
   */
  override fun toJson(writer: JsonWriter, value_: PasswordResetEmailRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("redirect_url")
    stringAdapter.toJson(writer, value_.redirectUrl)
    writer.endObject()
  }

  /**
   * Capacity 47 is 21 characters of prefix, 25 of the class name and one parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("PasswordResetEmailRequest").append(')')
    }
}
