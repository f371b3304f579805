/*
 * Converts ConfirmAuthOTPRequest to and from a JSON object of three required strings, using one
 * String adapter for all of them. fromJson collects each value into a nullable local and throws at
 * once on an explicit null. It checks for absent keys only after the whole object is read. toJson
 * writes the three keys in the order phone, code, adid.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/** Maps the object holding "phone", "code" and "adid"; other keys are skipped. */
public class ConfirmAuthOTPRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ConfirmAuthOTPRequest>() {
  /**
   * Positions in this list are the selectName results matched by fromJson's when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone", "code", "adid")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "phone")

  public override fun fromJson(reader: JsonReader): ConfirmAuthOTPRequest {
    var phone: String? = null
    var code: String? = null
    var adid: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> phone = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phone", "phone", reader)
        1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        2 -> adid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("adid", "adid", reader)
        -1 -> {
          // selectName does not consume an unknown key. skipName and skipValue drop both parts so
          // the loop reaches the next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: an object with phone and code but no adid passes the loop and fails here on adid.
    return ConfirmAuthOTPRequest(
        phone = phone ?: throw Util.missingProperty("phone", "phone", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        adid = adid ?: throw Util.missingProperty("adid", "adid", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ConfirmAuthOTPRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone")
    stringAdapter.toJson(writer, value_.phone)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("adid")
    stringAdapter.toJson(writer, value_.adid)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(ConfirmAuthOTPRequest)"
}
