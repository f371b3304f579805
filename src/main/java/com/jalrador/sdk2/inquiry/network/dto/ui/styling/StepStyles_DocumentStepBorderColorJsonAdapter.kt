/*
 * Converts a StepStyles.DocumentStepBorderColor to and from a JSON object with one optional key,
 * "imagePreview". That key's value goes through the Moshi adapter for
 * StyleElements.SimpleElementColor, which is created once from the supplied Moshi instance and
 * shared by fromJson and toJson.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class StepStyles_DocumentStepBorderColorJsonAdapter(moshi: Moshi) :
  JsonAdapter<StepStyles.DocumentStepBorderColor>() {

  private val options: JsonReader.Options = JsonReader.Options.of("imagePreview")

  private val nullableSimpleElementColorAdapter: JsonAdapter<StyleElements.SimpleElementColor?> =
    moshi.adapter(
      StyleElements.SimpleElementColor::class.java, emptySet(),
      "imagePreview"
    )

  override fun toString(): String = StringTable.build(56, "GeneratedJsonAdapter(StepStyles.DocumentStepBorderColor)")

  override fun fromJson(reader: JsonReader): StepStyles.DocumentStepBorderColor {
    reader.beginObject()

    var imagePreview: StyleElements.SimpleElementColor? = null

    while (reader.hasNext()) {
      // Index 0 matches "imagePreview", and -1 means any other key, whose name and value are both
      // skipped so extra fields are tolerated.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // If the key appears more than once, the last value read wins.
        0 -> imagePreview = nullableSimpleElementColorAdapter.fromJson(reader)
      }
    }

    reader.endObject()
    // An absent "imagePreview" leaves the field null, so {} produces a DocumentStepBorderColor
    // with imagePreview null.
    return StepStyles.DocumentStepBorderColor(
      imagePreview = imagePreview
    )
  }

  override fun toJson(writer: JsonWriter, value_: StepStyles.DocumentStepBorderColor?) {
    // Only the whole value must be non-null; its imagePreview may be null and is handed to the
    // delegate adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("imagePreview")
    nullableSimpleElementColorAdapter.toJson(writer, value_.imagePreview)
    writer.endObject()
  }
}
