/*
 * Converts StepStyles.StepBackgroundImageNameContainer to and from a JSON object with one known
 * key, "localName", whose string value is read and written by a String adapter taken from Moshi.
 * fromJson keeps that key and discards every other member. toJson writes only that key, so unknown
 * input members are lost after a read-then-write cycle.
 */
package com.jalrador.sdk2.inquiry.steps.ui.network.styling

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class StepStyles_StepBackgroundImageNameContainerJsonAdapter(moshi: Moshi) :
    JsonAdapter<StepStyles.StepBackgroundImageNameContainer>() {
  /**
   * selectName returns 0 for "localName" and -1 for any other name, and these are the only two
   * branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("localName")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "localName")

  /**
   * 65 is the exact output length: 21 characters for the prefix, 43 for the type name and 1 for
   * the closing parenthesis.
   */
  override fun toString(): String = buildString(65) {
      append("GeneratedJsonAdapter(").append("StepStyles.StepBackgroundImageNameContainer")
      append(')')
  }

  override fun fromJson(reader: JsonReader): StepStyles.StepBackgroundImageNameContainer {
    // Stays null when the key is absent, and a repeated key overwrites it, so the last occurrence
    // wins.
    var localName: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          localName = nullableStringAdapter.fromJson(reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StepStyles.StepBackgroundImageNameContainer(
        localName = localName
    )
  }

  override fun toJson(writer: JsonWriter, value: StepStyles.StepBackgroundImageNameContainer?) {
    // A null container is refused with an exception rather than written, so callers that need
    // nulls must wrap this adapter with nullSafe().
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("localName")
    nullableStringAdapter.toJson(writer, value.localName)
    writer.endObject()
  }
}
