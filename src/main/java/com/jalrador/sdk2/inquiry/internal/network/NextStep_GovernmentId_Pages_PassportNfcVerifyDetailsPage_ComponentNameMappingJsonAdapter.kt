/*
 * Converts the verify-details page's ComponentNameMapping to and from JSON with four optional
 * string keys: "documentNumber", "dob", "exp" and "confirmButton". One nullable string adapter
 * serves all four fields, both for reading and for writing. Reading accepts the keys in any order,
 * skips unknown ones, and leaves any absent or null key as null. Writing always passes the four
 * names to the writer in the fixed order above.
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NextStep_GovernmentId_Pages_PassportNfcVerifyDetailsPage_ComponentNameMappingJsonAdapter(
    moshi: Moshi) :
    JsonAdapter<NextStep.GovernmentId.Pages.PassportNfcVerifyDetailsPage.ComponentNameMapping>() {
  /**
   * selectName maps these names to 0 to 3 by position, so {"exp":"a","dob":"b"} takes branch 2 and
   * then branch 1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("documentNumber", "dob", "exp",
      "confirmButton")

  /**
   * This adapter is shared by all four fields. It is obtained once with "documentNumber" as its
   * field name but is not tied to that key.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "documentNumber")

  override fun toString(): String =
      "GeneratedJsonAdapter(${"NextStep.GovernmentId.Pages.PassportNfcVerifyDetailsPage.ComponentNameMapping"})"

  override fun fromJson(reader: JsonReader):
      NextStep.GovernmentId.Pages.PassportNfcVerifyDetailsPage.ComponentNameMapping {
    var documentNumber: String? = null
    var dob: String? = null
    var exp: String? = null
    var confirmButton: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> documentNumber = nullableStringAdapter.fromJson(reader)
        1 -> dob = nullableStringAdapter.fromJson(reader)
        2 -> exp = nullableStringAdapter.fromJson(reader)
        3 -> confirmButton = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is required, so {} yields a mapping with all four values null.
    return NextStep.GovernmentId.Pages.PassportNfcVerifyDetailsPage.ComponentNameMapping(
        documentNumber = documentNumber,
        dob = dob,
        exp = exp,
        confirmButton = confirmButton
        )
  }

  override fun toJson(writer: JsonWriter,
      value: NextStep.GovernmentId.Pages.PassportNfcVerifyDetailsPage.ComponentNameMapping?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("documentNumber")
    nullableStringAdapter.toJson(writer, value.documentNumber)
    writer.name("dob")
    nullableStringAdapter.toJson(writer, value.dob)
    writer.name("exp")
    nullableStringAdapter.toJson(writer, value.exp)
    writer.name("confirmButton")
    nullableStringAdapter.toJson(writer, value.confirmButton)
    writer.endObject()
  }
}
