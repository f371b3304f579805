package com.gardarel.models

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi
import xb.c_2

class HostQualityAlertItem_HostQualityActionStepJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<HostQualityAlertItem.HostQualityActionStep>() {
  /**
   * Branch 0 is action and branch 1 is text. The when in fromJson relies on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("action", "text")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "mAction")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      kotlin.collections.emptySet(), "text")

  override fun toString(): String = StringTable.sizedString(64,
      "GeneratedJsonAdapter(HostQualityAlertItem.HostQualityActionStep)")

  override fun fromJson(reader: JsonReader): HostQualityAlertItem.HostQualityActionStep {
    var mAction: String? = null
    var text: String? = null
    reader.e()
    while (reader.j()) {
      when (reader.I(options)) {
        -1 -> {
          reader.M()
          reader.O()
        }
        0 -> mAction = nullableStringAdapter.fromJson(reader)
        // text is required. A JSON null throws here, and a missing key throws when the step is
        // built. A missing or null action only leaves mAction null.
        1 -> text = stringAdapter.fromJson(reader) ?: throw c_2.l("text", "text", reader)
      }
    }
    reader.i()
    return HostQualityAlertItem.HostQualityActionStep(
      mAction = mAction,
      text = text ?: throw c_2.f("text", "text", reader),
    )
  }

  override fun toJson(writer: com.squareup.moshi.JsonWriter, value: HostQualityAlertItem.HostQualityActionStep?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.e()
    writer.o("action")
    nullableStringAdapter.toJson(writer,
        value.mAction)
    writer.o("text")
    // The non-null adapter is used here because text can never be null in a built step.
    stringAdapter.toJson(writer,
        value.text)
    writer.j()
  }
}
