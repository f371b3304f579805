/*
 * Converts DocumentFileData to and from JSON with Moshi's streaming API. It hands "id" to a String
 * adapter and "attributes" to a nullable Attributes adapter, both taken from the supplied Moshi
 * instance. Values are collected while the object is read, and the result is built only after the
 * object closes.
 */
package com.jalrador.sdk2.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DocumentFileDataJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<DocumentFileData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id", "attributes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val nullableAttributesAdapter: JsonAdapter<DocumentFileData.Attributes?> =
      moshi.adapter(DocumentFileData.Attributes::class.java, emptySet(), "attributes")

  public override fun fromJson(reader: JsonReader): DocumentFileData {
    var id: String? = null
    var attributes: DocumentFileData.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Option index 0 is "id" and 1 is "attributes"; -1 means any other name, whose name and
      // value are skipped.
      when (reader.selectName(options)) {
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // Unlike id, a null or absent attributes member leaves the field null without error.
        1 -> attributes = nullableAttributesAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DocumentFileData(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        attributes = attributes
    )
  }

  public override fun toJson(writer: JsonWriter, value: DocumentFileData?): Unit {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("attributes")
    // The attributes name is written even when the value is null, and the nullable adapter handles
    // the null.
    nullableAttributesAdapter.toJson(writer, value.attributes)
    writer.endObject()
  }

  public override fun toString(): String = "GeneratedJsonAdapter(DocumentFileData)"
}
