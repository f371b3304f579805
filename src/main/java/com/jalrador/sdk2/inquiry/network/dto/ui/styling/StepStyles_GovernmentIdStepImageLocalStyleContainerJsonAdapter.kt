/*
 * Converts a GovernmentIdStepImageLocalStyleContainer to and from a JSON object with a single
 * optional "base" entry, and passes that entry to the LocalImageComponentStyle adapter obtained
 * from Moshi. Reading keeps the last "base" seen and drops every other key, and writing always
 * emits "base".
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class StepStyles_GovernmentIdStepImageLocalStyleContainerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StepStyles.GovernmentIdStepImageLocalStyleContainer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableLocalImageComponentStyleAdapter:
      JsonAdapter<LocalImageComponentStyle?> =
      moshi.adapter(LocalImageComponentStyle::class.java, emptySet(), "base")

  public override fun toString(): String = StringTable.lookup(73,
      "GeneratedJsonAdapter(StepStyles.GovernmentIdStepImageLocalStyleContainer)")

  public override fun fromJson(reader: JsonReader): StepStyles.GovernmentIdStepImageLocalStyleContainer {
    // Stays null when the object has no "base" key, so {} reads as a container whose base is null.
    var base: LocalImageComponentStyle? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "base" and -1 for any other name, such as "foo" in {"foo":1},
      // whose name and value are then both skipped.
      when (reader.selectName(this.options)) {
        0 -> base = this.nullableLocalImageComponentStyleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StepStyles.GovernmentIdStepImageLocalStyleContainer(
        base = base,
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: StepStyles.GovernmentIdStepImageLocalStyleContainer?) {
    // Throws on a null container; callers that need null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    this.nullableLocalImageComponentStyleAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
