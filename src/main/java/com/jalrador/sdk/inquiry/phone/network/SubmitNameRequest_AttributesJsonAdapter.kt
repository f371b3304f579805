/*
 * Converts SubmitNameRequest.Attributes to and from a JSON object with two required string keys,
 * "nameFirst" and "nameLast", and uses one String adapter for both. fromJson matches keys through
 * the options table, so keys may come in any order, a later duplicate wins and unknown keys are
 * skipped. A null value fails immediately, and a missing one fails after the object closes. toJson
 * writes nameFirst before nameLast.
 */
package com.jalrador.sdk.inquiry.phone.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SubmitNameRequest_AttributesJsonAdapter(moshi: Moshi) :
  JsonAdapter<SubmitNameRequest.Attributes>() {
  /**
   * selectName returns the position of the name in this list, so 0 means "nameFirst" and 1 means
   * "nameLast". Reordering these names without also reordering the when branches would swap the
   * two fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("nameFirst", "nameLast")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "nameFirst")

  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("SubmitNameRequest.Attributes").append(')')
      }

  public override fun fromJson(reader: JsonReader): SubmitNameRequest.Attributes {
      var nameFirst: String? = null
      var nameLast: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
        when (reader.selectName(options)) {
          0 -> nameFirst = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameFirst",
              "nameFirst", reader)
          1 -> nameLast = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("nameLast",
              "nameLast", reader)
          -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
          }
        }
      }
      reader.endObject()
      // If both keys are missing, the error names nameFirst, because it is checked first.
      return SubmitNameRequest.Attributes(
          nameFirst = nameFirst ?: throw Util.missingProperty("nameFirst", "nameFirst", reader),
          nameLast = nameLast ?: throw Util.missingProperty("nameLast", "nameLast", reader)
      )
  }

  public override fun toJson(writer: JsonWriter, value_: SubmitNameRequest.Attributes?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("nameFirst")
    stringAdapter.toJson(writer, value_.nameFirst)
    writer.name("nameLast")
    stringAdapter.toJson(writer, value_.nameLast)
    writer.endObject()
  }
}
