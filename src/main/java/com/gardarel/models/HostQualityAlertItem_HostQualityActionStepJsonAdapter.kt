/*
 * Converts HostQualityActionStep to and from JSON objects that have the keys "action" and "text".
 * fromJson reads the keys in any order, skips unknown ones, and requires text to be present and
 * non-null, while action may be absent or null. toJson writes both keys in fixed order.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class HostQualityAlertItem_HostQualityActionStepJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HostQualityAlertItem.HostQualityActionStep>() {
  /**
   * The indices 0 and 1 from selectName select the branches in fromJson, so the order here must
   * stay in step with them.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "text")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "mAction")

  /**
   * This String adapter can still return null for a JSON null, so fromJson checks the result
   * itself.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "text")

  override fun toString(): String = (
      "GeneratedJsonAdapter(HostQualityAlertItem.HostQualityActionStep)")

  override fun fromJson(reader: JsonReader): HostQualityAlertItem.HostQualityActionStep {
    var mAction: String? = null
    var text: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values.
          reader.skipName()
          reader.skipValue()
        }
        0 -> mAction = nullableStringAdapter.fromJson(reader)
        // An explicit null for text throws unexpectedNull here, while a missing text fails at
        // construction.
        1 -> text = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("text", "text", reader)
      }
    }
    reader.endObject()
    // For example, {"action":"a"} throws missingProperty for text, while {"text":"t"} yields a
    // step with a null action.
    return HostQualityAlertItem.HostQualityActionStep(
      mAction = mAction,
      text = text ?: throw Util.missingProperty("text", "text", reader),
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value: HostQualityAlertItem.HostQualityActionStep?) {
    // A null step cannot be written directly; wrap the adapter with nullSafe to allow it.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("action")
    nullableStringAdapter.toJson(writer,
        value.mAction)
    writer.name("text")
    stringAdapter.toJson(writer,
        value.text)
    writer.endObject()
  }
}
