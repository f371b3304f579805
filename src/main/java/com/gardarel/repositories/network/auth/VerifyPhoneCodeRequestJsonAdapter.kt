/*
 * A Moshi adapter that reads and writes VerifyPhoneCodeRequest as a JSON object with one required
 * string, "code". Reading gathers the field into a nullable local and builds the object only after
 * endObject. It ignores other keys and throws if "code" is absent or null.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class VerifyPhoneCodeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<VerifyPhoneCodeRequest>()
    {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, setOf(), "code")

  /**
   * The capacity of 44 is the exact length: 21 for "GeneratedJsonAdapter(", 22 for
   * "VerifyPhoneCodeRequest" and 1 for ")".
   */
  public override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("VerifyPhoneCodeRequest").append(')') }

  public override fun fromJson(reader: JsonReader): VerifyPhoneCodeRequest {
    var code: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName gives 0 for "code" and -1 for any other name.
      when (reader.selectName(options)) {
        0 -> {
          // code
          code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Discards the value of the unknown key, so the reader stays positioned on the next
          // name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A null value fails with unexpectedNull, and a missing key fails here with missingProperty.
    return VerifyPhoneCodeRequest(
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VerifyPhoneCodeRequest?): Unit {
    // Writing null needs the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }
}
