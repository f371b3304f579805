/*
 * Converts the e-signature primary button styles container to and from a JSON object whose only
 * recognized key, "base", holds a ButtonSubmitComponentStyle stored as submitButtonStyle. fromJson
 * and toJson both go through one nested adapter, which is resolved from the given Moshi when this
 * adapter is built. The button style's own JSON format is therefore decided by that nested
 * adapter, not here.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.jalrador.sdk2.inquiry.steps.ui.network.styling.AttributeStyles.ESignaturePrimaryButtonStylesContainer

@Suppress(
  "DEPRECATION", "UNCHECKED_CAST", "RemoveExplicitTypeArguments", "PublicApiImplicitType",
  "LocalVariableName"
)
class AttributeStyles_ESignaturePrimaryButtonStylesContainerJsonAdapter(moshi: Moshi) : JsonAdapter<ESignaturePrimaryButtonStylesContainer>() {
  private val options: JsonReader.Options = JsonReader.Options.of("base")

  private val nullableButtonSubmitComponentStyleAdapter: JsonAdapter<ButtonSubmitComponentStyle?> =
      moshi.adapter(ButtonSubmitComponentStyle::class.java, emptySet(), "base")

  override fun toString(): String = "GeneratedJsonAdapter(AttributeStyles.ESignaturePrimaryButtonStylesContainer)"

  override fun fromJson(reader: JsonReader): ESignaturePrimaryButtonStylesContainer {
    var submitButtonStyle: ButtonSubmitComponentStyle? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A missing "base" key yields a container whose submitButtonStyle is null. If the key
          // appears twice, the later value wins.
          submitButtonStyle = nullableButtonSubmitComponentStyleAdapter.fromJson(reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ESignaturePrimaryButtonStylesContainer(
        submitButtonStyle = submitButtonStyle
    )
  }

  override fun toJson(writer: JsonWriter, value_: ESignaturePrimaryButtonStylesContainer?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // The name is written before delegating even when submitButtonStyle is null, so null handling
    // is left to the nested adapter and the writer's settings.
    writer.name("base")
    nullableButtonSubmitComponentStyleAdapter.toJson(writer, value_.submitButtonStyle)
    writer.endObject()
  }
}
