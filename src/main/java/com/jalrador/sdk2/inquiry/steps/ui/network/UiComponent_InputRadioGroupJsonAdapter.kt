/*
 * Reads and writes UiComponent.InputRadioGroup as a JSON object with Moshi. Unlike the number and
 * phone-number adapters, its styles use InputRadioGroupComponentStyle, so a separate delegate
 * adapter is resolved for that type. fromJson collects "name", "styles" and "attributes" in any
 * order, skips other keys, and builds the component once the object closes. toJson always emits
 * the keys in the order name, styles, attributes.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UiComponent_InputRadioGroupJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UiComponent.InputRadioGroup>() {
  /**
   * The capacity 49 equals the length of "GeneratedJsonAdapter(UiComponent.InputRadioGroup)",
   * which is 21 + 27 + 1.
   */
  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("UiComponent.InputRadioGroup").append(')') }

  private val options: JsonReader.Options = JsonReader.Options.of("name", "styles", "attributes")

  private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "name")

  private val stylesAdapter: JsonAdapter<UiComponent.InputRadioGroup.InputRadioGroupComponentStyle?>
      =
      moshi.adapter(UiComponent.InputRadioGroup.InputRadioGroupComponentStyle::class.java,
      emptySet(), "styles")

  private val attributesAdapter: JsonAdapter<UiComponent.InputRadioGroup.Attributes?> =
      moshi.adapter(UiComponent.InputRadioGroup.Attributes::class.java, emptySet(), "attributes")

  public override fun fromJson(reader: JsonReader): UiComponent.InputRadioGroup {
    var name: String? = null
    var styles: UiComponent.InputRadioGroup.InputRadioGroupComponentStyle? = null
    var attributes: UiComponent.InputRadioGroup.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName yields 0, 1 or 2 for a listed key and -1 for any other key. For example,
      // {"name":"g","color":1} takes branch 0 and then branch -1.
      when (reader.selectName(options)) {
        0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        1 -> styles = stylesAdapter.fromJson(reader)
        2 -> attributes = attributesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Reaching this point without a "name" key throws a missing-property error that cites the
    // reader's path. An absent "styles" or "attributes" simply stays null.
    return UiComponent.InputRadioGroup(
        name = name ?: throw Util.missingProperty("name", "name", reader),
        styles = styles,
        attributes = attributes
        )
  }

  public override fun toJson(writer: JsonWriter, value: UiComponent.InputRadioGroup?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nameAdapter.toJson(writer, value.name)
    writer.name("styles")
    stylesAdapter.toJson(writer, value.styles)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value.attributes)
    writer.endObject()
  }
}
