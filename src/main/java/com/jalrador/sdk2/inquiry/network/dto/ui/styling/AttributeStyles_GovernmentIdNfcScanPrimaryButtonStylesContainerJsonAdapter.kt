/*
 * Maps the NFC scan primary button styles container to a JSON object keyed only by "base", whose
 * value is a button submit component style handled by a delegate adapter looked up from Moshi at
 * construction. fromJson collects base while scanning the object and then builds the container;
 * toJson mirrors this with one name/value pair.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class
    AttributeStyles_GovernmentIdNfcScanPrimaryButtonStylesContainerJsonAdapter(moshi: Moshi) :
    JsonAdapter<AttributeStyles.GovernmentIdNfcScanPrimaryButtonStylesContainer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableButtonSubmitComponentStyleAdapter:
      JsonAdapter<ButtonSubmitComponentStyle?> =
      moshi.adapter(ButtonSubmitComponentStyle::class.java, emptySet(), "base")

  // 85 is 21 prefix characters, 63 for the type name and 1 closing parenthesis.
  override fun toString(): String = buildString(85) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.GovernmentIdNfcScanPrimaryButtonStylesContainer").append(')')
    }

  override fun fromJson(reader: JsonReader):
      AttributeStyles.GovernmentIdNfcScanPrimaryButtonStylesContainer {
    var base: ButtonSubmitComponentStyle? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> base = nullableButtonSubmitComponentStyleAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.GovernmentIdNfcScanPrimaryButtonStylesContainer(
        base = base
    )
  }

  // A null value throws NullPointerException instead of writing JSON null, so callers that need
  // null must wrap the adapter with nullSafe().
  override fun toJson(writer: JsonWriter,
      value: AttributeStyles.GovernmentIdNfcScanPrimaryButtonStylesContainer?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableButtonSubmitComponentStyleAdapter.toJson(writer, value.base)
    writer.endObject()
  }
}
