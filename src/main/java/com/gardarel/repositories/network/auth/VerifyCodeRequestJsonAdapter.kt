/*
 * Reads and writes VerifyCodeRequest as a JSON object with one string key, "code". Unknown keys
 * are skipped, and an explicit null throws as soon as it is read. An absent code throws after the
 * object closes, and writing emits only the code key.
 */
package com.gardarel.repositories.network.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

public class VerifyCodeRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<VerifyCodeRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "code")

  public override fun fromJson(reader: JsonReader): VerifyCodeRequest {
    var code: kotlin.String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "code", the only name in options; -1 marks any other name.
      when (reader.selectName(options)) {
        0 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If code appears twice, the later value is the one kept.
    return VerifyCodeRequest(
        code = code ?: throw Util.missingProperty("code", "code", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: VerifyCodeRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.endObject()
  }

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("VerifyCodeRequest").append(')') }
}
