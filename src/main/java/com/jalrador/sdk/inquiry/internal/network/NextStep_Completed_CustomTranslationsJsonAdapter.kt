/*
 * Converts a JSON object to and from NextStep.Completed.CustomTranslations, where all three string
 * fields are optional. fromJson makes one pass over the object, matching each key by its index in
 * options and skipping unknown keys. toJson writes the fields in a fixed order. One nullable
 * string adapter handles all three fields.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class NextStep_Completed_CustomTranslationsJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<NextStep.Completed.CustomTranslations>() {
  /**
   * selectName returns 0, 1 or 2 by position in this list, so changing the order here means
   * changing the branches in fromJson to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("successTitle",
      "successPrompt", "successBtnSubmit")
  /**
   * The adapter is nullable, so a JSON null is accepted and stored as null instead of failing;
   * Moshi uses the name argument in its error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "successTitle")

  /**
   * The capacity of 59 is the exact output length: 21 characters for the prefix, 37 for the type
   * name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(59) {
      append("GeneratedJsonAdapter(").append("NextStep.Completed.CustomTranslations").append(')') }

  /**
   * Any key left out stays null, so an empty object {} gives translations with all three fields
   * null; if a key appears twice, the later value wins.
   */
  override fun fromJson(reader: JsonReader): NextStep.Completed.CustomTranslations {
    var successTitle: String? = null
    var successPrompt: String? = null
    var successBtnSubmit: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> successTitle = nullableStringAdapter.fromJson(reader)
        1 -> successPrompt = nullableStringAdapter.fromJson(reader)
        2 -> successBtnSubmit = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader on the next key; otherwise the unread
          // value would be taken as the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return NextStep.Completed.CustomTranslations(
        successTitle = successTitle,
        successPrompt = successPrompt,
        successBtnSubmit = successBtnSubmit
    )
  }

  /**
   * All three names are always written, but by default Moshi's JsonWriter drops a name whose value
   * is null unless serializeNulls is on.
   */
  override fun toJson(writer: JsonWriter, value_: NextStep.Completed.CustomTranslations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("successTitle")
    nullableStringAdapter.toJson(writer, value_.successTitle)
    writer.name("successPrompt")
    nullableStringAdapter.toJson(writer, value_.successPrompt)
    writer.name("successBtnSubmit")
    nullableStringAdapter.toJson(writer, value_.successBtnSubmit)
    writer.endObject()
  }
}
