/*
 * Converts the e-signature secondary button styles container to and from a JSON object with one
 * recognized key, "base", mapped to the cancelButtonStyle property of type
 * ButtonCancelComponentStyle. Reading walks the object's names, passes "base" to a nested adapter
 * fetched from the given Moshi at construction, and skips all other names. Writing always emits an
 * object with that single key.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ESignatureSecondaryButtonStylesContainer

@Suppress(
  "DEPRECATION", "UNCHECKED_CAST", "RemoveExplicitTypeArguments", "PublicApiImplicitType",
  "LocalVariableName"
)
class AttributeStyles_ESignatureSecondaryButtonStylesContainerJsonAdapter(moshi: Moshi) : JsonAdapter<ESignatureSecondaryButtonStylesContainer>() {
  /**
   * Pre-encodes the one accepted name so selectName can match it by index, 0 here, and report -1
   * for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableButtonCancelComponentStyleAdapter: JsonAdapter<ButtonCancelComponentStyle?> =
      moshi.adapter(ButtonCancelComponentStyle::class.java, emptySet(), "base")

  override fun toString(): String = "GeneratedJsonAdapter(AttributeStyles.ESignatureSecondaryButtonStylesContainer)"

  override fun fromJson(reader: JsonReader): ESignatureSecondaryButtonStylesContainer {
    var cancelButtonStyle: ButtonCancelComponentStyle? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          cancelButtonStyle = nullableButtonCancelComponentStyleAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // endObject requires that every name and value has been consumed, which the skip branch
    // ensures for unknown keys.
    reader.endObject()
    return ESignatureSecondaryButtonStylesContainer(
        cancelButtonStyle = cancelButtonStyle
    )
  }

  override fun toJson(writer: JsonWriter, value_: ESignatureSecondaryButtonStylesContainer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("base")
    nullableButtonCancelComponentStyleAdapter.toJson(writer, value_.cancelButtonStyle)
    writer.endObject()
  }
}
