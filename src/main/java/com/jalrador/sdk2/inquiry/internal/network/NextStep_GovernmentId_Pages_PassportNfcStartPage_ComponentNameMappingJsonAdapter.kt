/*
 * Reads and writes the start page's ComponentNameMapping as a JSON object whose only recognised
 * key is "confirmButton", a string that may be null or absent. Any other key is skipped, so
 * {"confirmButton":"x","extra":1} yields confirmButton "x".
 */
package com.jalrador.sdk2.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NextStep_GovernmentId_Pages_PassportNfcStartPage_ComponentNameMappingJsonAdapter(moshi:
    Moshi) :
    JsonAdapter<NextStep.GovernmentId.Pages.PassportNfcStartPage.ComponentNameMapping>() {
  private val options: JsonReader.Options = JsonReader.Options.of("confirmButton")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "confirmButton")

  override fun toString(): String =
      "GeneratedJsonAdapter(${"NextStep.GovernmentId.Pages.PassportNfcStartPage.ComponentNameMapping"})"

  override fun fromJson(reader: JsonReader):
      NextStep.GovernmentId.Pages.PassportNfcStartPage.ComponentNameMapping {
    var confirmButton: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // Index 0 is "confirmButton". A JSON null and a missing key both leave the field null, and
        // a repeated key keeps its last value.
        0 -> confirmButton = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NextStep.GovernmentId.Pages.PassportNfcStartPage.ComponentNameMapping(
        confirmButton = confirmButton
        )
  }

  override fun toJson(writer: JsonWriter,
      value: NextStep.GovernmentId.Pages.PassportNfcStartPage.ComponentNameMapping?) {
    if (value == null) {
      // The mapping itself must not be null, but a null confirmButton inside it is passed through
      // to the string adapter.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("confirmButton")
    nullableStringAdapter.toJson(writer, value.confirmButton)
    writer.endObject()
  }
}
