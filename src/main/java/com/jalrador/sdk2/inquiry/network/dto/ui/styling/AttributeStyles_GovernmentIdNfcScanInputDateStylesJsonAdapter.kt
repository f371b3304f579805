/*
 * Reads and writes the government ID NFC scan input date styles as a JSON object whose only
 * recognised key, "base", carries a container object parsed by a delegate adapter taken from Moshi
 * when this adapter is built. Unknown keys are discarded on read, and on write the "base" key is
 * always emitted.
 */
package com.jalrador.sdk2.inquiry.network.dto.ui.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class AttributeStyles_GovernmentIdNfcScanInputDateStylesJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AttributeStyles.GovernmentIdNfcScanInputDateStyles>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableGovernmentIdNfcScanInputDateStylesContainerAdapter:
      JsonAdapter<AttributeStyles.GovernmentIdNfcScanInputDateStylesContainer?> =
      moshi.adapter(AttributeStyles.GovernmentIdNfcScanInputDateStylesContainer::class.java,
      emptySet(), "base")

  /**
   * 72 is 21 for the prefix, 50 for the type name and 1 for the parenthesis.
   */
  override fun toString(): String = buildString(72) {
      append("GeneratedJsonAdapter(").append("AttributeStyles.GovernmentIdNfcScanInputDateStyles").append(')')
    }

  override fun fromJson(reader: JsonReader):
      AttributeStyles.GovernmentIdNfcScanInputDateStyles {
    var base: AttributeStyles.GovernmentIdNfcScanInputDateStylesContainer? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "base" and -1 for any other name, which is then skipped together
      // with its value.
      when (reader.selectName(options)) {
        0 -> base = nullableGovernmentIdNfcScanInputDateStylesContainerAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AttributeStyles.GovernmentIdNfcScanInputDateStyles(
        base = base
    )
  }

  override fun toJson(writer: JsonWriter,
      value: AttributeStyles.GovernmentIdNfcScanInputDateStyles?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableGovernmentIdNfcScanInputDateStylesContainerAdapter.toJson(writer, value.base)
    writer.endObject()
  }
}
