/*
 * Converts a GovernmentIdStepFillColor to and from a JSON object with three optional color
 * entries, all read and written by one shared nested color adapter. fromJson gathers the entries
 * in any order into locals and builds the value only after the object closes, while toJson writes
 * all three names in a fixed order.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION", "ClassName", "REDUNDANT_PROJECTION", "RedundantVisibilityModifier")
public class StepStyles_GovernmentIdStepFillColorJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StepStyles.GovernmentIdStepFillColor>() {
  /**
   * selectName returns the position of a name in this list, so the numbered branches in fromJson
   * depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base",
      "governmentIdSelectOptionIcon",
      "capturePageHintIcon")

  /**
   * One adapter serves all three fields because they share a type; "base" is just the field name
   * Moshi receives for this lookup.
   */
  private val nullableSimpleElementColorAdapter:
      JsonAdapter<StyleElements.SimpleElementColor?> =
      moshi.adapter(StyleElements.SimpleElementColor::class.java, emptySet(), "base")

  public override fun toString(): String = StringTable.lookup(58,
      "GeneratedJsonAdapter(StepStyles.GovernmentIdStepFillColor)")

  public override fun fromJson(reader: JsonReader): StepStyles.GovernmentIdStepFillColor {
    // Each local starts as null, so a key missing from the JSON yields null in the result.
    var base: StyleElements.SimpleElementColor? = null
    var governmentIdSelectOptionIcon: StyleElements.SimpleElementColor? = null
    var capturePageHintIcon: StyleElements.SimpleElementColor? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For {"base":{...},"extra":1}, "base" matches index 0 and "extra" gives -1 and is skipped;
      // a repeated key overwrites the earlier value.
      when (reader.selectName(this.options)) {
        0 -> base = this.nullableSimpleElementColorAdapter.fromJson(reader)
        1 -> governmentIdSelectOptionIcon =
            this.nullableSimpleElementColorAdapter.fromJson(reader)
        2 -> capturePageHintIcon = this.nullableSimpleElementColorAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StepStyles.GovernmentIdStepFillColor(
        base = base,
        governmentIdSelectOptionIcon = governmentIdSelectOptionIcon,
        capturePageHintIcon = capturePageHintIcon,
    )
  }

  override fun toJson(writer: JsonWriter, value_: StepStyles.GovernmentIdStepFillColor?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    // Null fields are still named and passed to the nested adapter, which decides what value
    // follows.
    this.nullableSimpleElementColorAdapter.toJson(writer, value_.base)
    writer.name("governmentIdSelectOptionIcon")
    this.nullableSimpleElementColorAdapter.toJson(writer, value_.governmentIdSelectOptionIcon)
    writer.name("capturePageHintIcon")
    this.nullableSimpleElementColorAdapter.toJson(writer, value_.capturePageHintIcon)
    writer.endObject()
  }
}
