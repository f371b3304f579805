/*
 * Converts a GovernmentIdStepImageLocalStyle to and from a JSON object whose one known key,
 * "illustration", holds a nested container object. The Moshi adapter for
 * GovernmentIdStepImageLocalStyleContainer reads and writes that container, so parsing nests: in
 * {"illustration":{"base":...}} the inner object goes to that adapter, which passes "base" on to
 * its own style adapter.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class StepStyles_GovernmentIdStepImageLocalStyleJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StepStyles.GovernmentIdStepImageLocalStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("illustration")

  /**
   * The last argument names the field for Moshi when it looks up this adapter.
   */
  private val nullableGovernmentIdStepImageLocalStyleContainerAdapter:
      JsonAdapter<StepStyles.GovernmentIdStepImageLocalStyleContainer?> =
      moshi.adapter(StepStyles.GovernmentIdStepImageLocalStyleContainer::class.java, emptySet(),
      "illustration")

  public override fun toString(): String = StringTable.lookup(64,
      "GeneratedJsonAdapter(StepStyles.GovernmentIdStepImageLocalStyle)")

  public override fun fromJson(reader: JsonReader): StepStyles.GovernmentIdStepImageLocalStyle {
    // A missing "illustration" key leaves this null in the result.
    var illustration: StepStyles.GovernmentIdStepImageLocalStyleContainer? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "illustration" and every other name returns -1; skipName and skipValue then
      // step over that name and any nested value, so the loop resumes at the next key.
      when (reader.selectName(this.options)) {
        0 -> illustration =
            this.nullableGovernmentIdStepImageLocalStyleContainerAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StepStyles.GovernmentIdStepImageLocalStyle(
        illustration = illustration,
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: StepStyles.GovernmentIdStepImageLocalStyle?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("illustration")
    // The name is written even when illustration is null, and the nested adapter decides what
    // value follows.
    this.nullableGovernmentIdStepImageLocalStyleContainerAdapter.toJson(writer, value_.illustration)
    writer.endObject()
  }
}
