/*
 * Maps the three optional text overrides of NextStep.Failed.CustomTranslations to and from JSON.
 * Each key is read through one nullable string adapter, so a JSON null and a missing key both
 * leave the field null. Nothing is required, and an empty object {} gives an instance whose three
 * fields are all null.
 */
package com.jalrador.sdk.inquiry.internal.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class NextStep_Failed_CustomTranslationsJsonAdapter(
  moshi: Moshi
) : JsonAdapter<NextStep.Failed.CustomTranslations>() {
  private val options: JsonReader.Options = JsonReader.Options.of("failedTitle", "failedPrompt",
      "failedBtnSubmit")
  /**
   * One adapter is enough because all three keys are optional strings.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "failedTitle")

  override
      fun toString(): String = "GeneratedJsonAdapter(NextStep.Failed.CustomTranslations)"

  override fun fromJson(reader: JsonReader): NextStep.Failed.CustomTranslations {
    var failedTitle: String? = null
    var failedPrompt: String? = null
    var failedBtnSubmit: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // The adapter accepts null, so unlike the required fields nothing here throws. A repeated
        // key overwrites the earlier value.
        0 -> failedTitle = nullableStringAdapter.fromJson(reader)
        1 -> failedPrompt = nullableStringAdapter.fromJson(reader)
        2 -> failedBtnSubmit = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The arguments are passed by position, so their order must match the constructor: title,
    // prompt, then submit button.
    return NextStep.Failed.CustomTranslations(failedTitle, failedPrompt, failedBtnSubmit
        )
  }

  override
      fun toJson(writer: JsonWriter, value_: NextStep.Failed.CustomTranslations?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Null fields are passed on as well. Whether their keys appear in the output depends on the
    // writer's serializeNulls setting.
    writer.name("failedTitle")
    nullableStringAdapter.toJson(writer, value_.failedTitle)
    writer.name("failedPrompt")
    nullableStringAdapter.toJson(writer, value_.failedPrompt)
    writer.name("failedBtnSubmit")
    nullableStringAdapter.toJson(writer, value_.failedBtnSubmit)
    writer.endObject()
  }
}
