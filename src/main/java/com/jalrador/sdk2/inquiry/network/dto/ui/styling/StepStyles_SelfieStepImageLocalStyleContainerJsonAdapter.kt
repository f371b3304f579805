/*
 * Converts a selfie-step image style container to and from JSON with Moshi, through a single
 * "base" field whose value is handled by Moshi's adapter for LocalImageComponentStyle. Reading
 * skips keys other than "base".
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StepStyles_SelfieStepImageLocalStyleContainerJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StepStyles.SelfieStepImageLocalStyleContainer>() {
  /**
   * selectName returns 0 for "base" and -1 for any other key, which is how fromJson picks its
   * branch.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  /**
   * The adapter is typed as nullable, so a JSON null under "base" leaves base null.
   */
  private val nullableLocalImageComponentStyleAdapter: JsonAdapter<LocalImageComponentStyle?> =
      moshi.adapter<LocalImageComponentStyle?>(LocalImageComponentStyle::class.java, emptySet(),
      "base")

  public override fun toString(): String =
      StringTable.build(67, "GeneratedJsonAdapter(StepStyles.SelfieStepImageLocalStyleContainer)")

  public override fun fromJson(reader: JsonReader): StepStyles.SelfieStepImageLocalStyleContainer {
    var base: LocalImageComponentStyle? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If "base" appears more than once, the last value overwrites earlier ones.
        0 -> base = nullableLocalImageComponentStyleAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If "base" never appeared, the container is built with base null.
    return StepStyles.SelfieStepImageLocalStyleContainer(
        base = base,
    )
  }

  public override fun toJson(writer: JsonWriter, value_: StepStyles.SelfieStepImageLocalStyleContainer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableLocalImageComponentStyleAdapter.toJson(writer, value_.base)
    writer.endObject()
  }
}
