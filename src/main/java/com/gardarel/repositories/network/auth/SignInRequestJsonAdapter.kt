/*
 * Reads and writes SignInRequest as a JSON object with three string keys, email, password and
 * adid, all handled by one shared String adapter. fromJson collects each value into a nullable
 * local while scanning names and skips unknown keys. Only after the object closes does it check
 * that all three arrived, throwing for the first one missing in email, password, adid order.
 * toJson writes the three keys in that same fixed order.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class SignInRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SignInRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("email", "password", "adid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "email")

  public override fun fromJson(reader: JsonReader): SignInRequest {
    var email: kotlin.String? = null
    var password: kotlin.String? = null
    var adid: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Indexes follow the order of names in options: 0 is email, 1 is password, 2 is adid. A JSON
      // null for any of them throws as soon as it is read.
      when (reader.selectName(options)) {
        0 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email",
            reader)
        1 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
            "password", reader)
        2 -> adid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adid", "adid",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SignInRequest(
        email = email ?: throw Util.missingProperty("email", "email", reader),
        password = password ?: throw Util.missingProperty("password", "password", reader),
        adid = adid ?: throw Util.missingProperty("adid", "adid", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SignInRequest?): Unit {
    // Null is refused rather than written as a JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("email")
    stringAdapter.toJson(writer, value_.email)
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.name("adid")
    stringAdapter.toJson(writer, value_.adid)
    writer.endObject()
  }

  public override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("SignInRequest").append(')') }
}
