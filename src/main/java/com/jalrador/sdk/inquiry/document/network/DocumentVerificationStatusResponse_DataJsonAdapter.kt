/*
 * Converts a JSON object with a single "attributes" member to and from
 * DocumentVerificationStatusResponse.Data using Moshi. The nested value is handed to the
 * Attributes adapter taken from the same Moshi instance. Reading ignores other members, and
 * writing emits only "attributes".
 */
package com.jalrador.sdk.inquiry.document.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DocumentVerificationStatusResponse_DataJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DocumentVerificationStatusResponse.Data>() {
  private val options: JsonReader.Options = JsonReader.Options.of("attributes")

  private val attributesAdapter: JsonAdapter<DocumentVerificationStatusResponse.Attributes> =
      moshi.adapter(DocumentVerificationStatusResponse.Attributes::class.java, emptySet(),
      "attributes")

  override fun toString(): String = buildString(61) {
      append("GeneratedJsonAdapter(").append("DocumentVerificationStatusResponse.Data").append(')')
  }


  override fun fromJson(reader: JsonReader): DocumentVerificationStatusResponse.Data {
    var attributes: DocumentVerificationStatusResponse.Attributes? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 when the name matches "attributes", the only entry in options, and -1
      // for any other name; if "attributes" repeats, the last value wins.
      when (reader.selectName(options)) {
        0 -> {
          // attributes
          attributes = attributesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("attributes",
                 "attributes", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // attributes is still null here only when the key never appeared, because an explicit JSON
    // null already threw above; a missing key throws missingProperty instead of building Data.
    return DocumentVerificationStatusResponse.Data(
        attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DocumentVerificationStatusResponse.Data?) {
    // A null Data is refused rather than written as JSON null; callers needing that must use the
    // nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
