/*
 * Converts InputRadioGroupFontFamilyStyle to and from a JSON object with the keys base,
 * description and error, each a FontName handled by one adapter taken from Moshi. Reading matches
 * keys against options in any order and skips unknown ones, then builds the style once the object
 * ends. Writing emits the three keys in a fixed order.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AttributeStyles_InputRadioGroupFontFamilyStyleJsonAdapter(moshi: Moshi) : JsonAdapter<AttributeStyles.InputRadioGroupFontFamilyStyle>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base", "description", "error")

  /**
   * One adapter serves all three fields, since they share the FontName type.
   */
  private val nullableFontNameAdapter: JsonAdapter<StyleElements.FontName?> =
      moshi.adapter(StyleElements.FontName::class.java, emptySet(), "base")

  override fun toString(): String = StringTable.build(68, "GeneratedJsonAdapter(AttributeStyles.InputRadioGroupFontFamilyStyle)")

  override fun fromJson(reader: JsonReader): AttributeStyles.InputRadioGroupFontFamilyStyle? {
    var base: StyleElements.FontName? = null
    var description: StyleElements.FontName? = null
    var error: StyleElements.FontName? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableFontNameAdapter.fromJson(reader)
        1 -> description = nullableFontNameAdapter.fromJson(reader)
        2 -> error = nullableFontNameAdapter.fromJson(reader)
        else -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.InputRadioGroupFontFamilyStyle(
        base = base,
        description = description,
        error = error
    )
  }

  override fun toJson(writer: JsonWriter, value_: AttributeStyles.InputRadioGroupFontFamilyStyle?) {
    // A null style is rejected outright rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // All three names are written even when a field is null; whether such a null then appears as
    // JSON null depends on the writer's serializeNulls setting.
    writer.name("base")
    nullableFontNameAdapter.toJson(writer, value_.base)
    writer.name("description")
    nullableFontNameAdapter.toJson(writer, value_.description)
    writer.name("error")
    nullableFontNameAdapter.toJson(writer, value_.error)
    writer.endObject()
  }
}
