/*
 * Converts the ComponentNameMapping of a PassportNfcModuleMissingPage to and from a JSON object
 * with one optional key, confirmButton. Reading and writing both hand the value to a nullable
 * String adapter taken from the Moshi instance given to the constructor.
 */
package com.jalrador.sdk2.inquiry.internal.network

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi

class NextStep_GovernmentId_Pages_PassportNfcModuleMissingPage_ComponentNameMappingJsonAdapter(moshi: Moshi) :
  JsonAdapter<NextStep.GovernmentId.Pages.PassportNfcModuleMissingPage.ComponentNameMapping>() {

  private val options: JsonReader.Options = JsonReader.Options.of("confirmButton")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "confirmButton")

  override fun fromJson(reader: JsonReader): NextStep.GovernmentId.Pages.PassportNfcModuleMissingPage.ComponentNameMapping {
    var confirmButton: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is confirmButton. Any other key gives -1 and is skipped together with its value.
      // An absent or null confirmButton leaves the field null, so an empty object {} yields a
      // mapping whose confirmButton is null.
      when (reader.selectName(options)) {
        0 -> confirmButton = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NextStep.GovernmentId.Pages.PassportNfcModuleMissingPage.ComponentNameMapping(
      confirmButton = confirmButton,
    )
  }

  override fun toJson(writer: JsonWriter,
      value: NextStep.GovernmentId.Pages.PassportNfcModuleMissingPage.ComponentNameMapping?) {
    // A null mapping throws instead of writing JSON null; callers that need null output wrap the
    // adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    // The key is written even when confirmButton is null.
    writer.name("confirmButton")
    nullableStringAdapter.toJson(writer, value.confirmButton)
    writer.endObject()
  }

  /**
   * The capacity of 99 is 21 for the prefix, 77 for the nested type name and 1 for the closing
   * parenthesis.
   */
  override fun toString(): String =
    buildString(99) { append("GeneratedJsonAdapter(").append("NextStep.GovernmentId.Pages.PassportNfcModuleMissingPage.ComponentNameMapping").append(')') }
}
