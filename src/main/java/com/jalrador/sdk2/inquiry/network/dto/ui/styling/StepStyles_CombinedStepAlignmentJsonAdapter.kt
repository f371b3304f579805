/*
 * Converts a StepStyles.CombinedStepAlignment to and from a JSON object with one optional key,
 * "pendingPage". That key's value is read and written by the Moshi adapter for
 * StyleElements.Position, which is obtained once in the constructor and reused for every call.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class StepStyles_CombinedStepAlignmentJsonAdapter(moshi: Moshi) :
  JsonAdapter<StepStyles.CombinedStepAlignment>() {

  private val options: JsonReader.Options = JsonReader.Options.of("pendingPage")

  private val nullablePositionAdapter: JsonAdapter<StyleElements.Position?> =
    moshi.adapter(
      StyleElements.Position::class.java, emptySet(),
      "pendingPage"
    )

  override fun toString(): String = StringTable.build(54, "GeneratedJsonAdapter(StepStyles.CombinedStepAlignment)")

  override fun fromJson(reader: JsonReader): StepStyles.CombinedStepAlignment {
    reader.beginObject()

    var pendingPage: StyleElements.Position? = null

    while (reader.hasNext()) {
      // selectName gives 0 for "pendingPage" and -1 for any other key, so unknown keys are skipped
      // along with their values and do not fail the parse.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> pendingPage = nullablePositionAdapter.fromJson(reader)
      }
    }

    reader.endObject()
    // If "pendingPage" never appears, it stays null, so an input of {} yields a
    // CombinedStepAlignment whose pendingPage is null.
    return StepStyles.CombinedStepAlignment(
      pendingPage = pendingPage
    )
  }

  override fun toJson(writer: JsonWriter, value_: StepStyles.CombinedStepAlignment?) {
    // A null top-level value is refused, but a null pendingPage inside a non-null value is passed
    // on to the delegate adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("pendingPage")
    nullablePositionAdapter.toJson(writer, value_.pendingPage)
    writer.endObject()
  }
}
