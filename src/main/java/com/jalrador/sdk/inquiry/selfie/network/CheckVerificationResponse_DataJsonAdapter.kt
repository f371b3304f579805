/*
 * Converts CheckVerificationResponse.Data to and from a JSON object with two required fields: the
 * string "id" and the nested "attributes" object, which the Attributes adapter from Moshi handles.
 * fromJson accepts the keys in any order and keeps each in its own local. Only after endObject
 * does it check that both arrived, testing id before attributes. toJson writes id, then
 * attributes.
 */
package com.jalrador.sdk.inquiry.selfie.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CheckVerificationResponse_DataJsonAdapter(moshi: Moshi) :
    JsonAdapter<CheckVerificationResponse.Data>() {
  /**
   * The order here matters: selectName returns 0 for "id", 1 for "attributes" and -1 otherwise,
   * matching the branches of the when below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "attributes")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "id")

  private val attributesAdapter: JsonAdapter<CheckVerificationResponse.Attributes> =
      moshi.adapter<CheckVerificationResponse.Attributes>(CheckVerificationResponse.Attributes::class.java,
      emptySet(), "attributes")

  public override fun toString(): String = buildString(52) {
      append("GeneratedJsonAdapter(").append("CheckVerificationResponse.Data").append(')') }

  public override fun fromJson(reader: JsonReader): CheckVerificationResponse.Data {
    var id: String? = null

    var attributes: CheckVerificationResponse.Attributes? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A null id throws even if attributes has not been read yet, so parsing stops at the
          // first null value it meets.
          id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        }
        1 -> {
          // The nested object is fully read by the Attributes adapter, which leaves the reader at
          // this object's next key.
          attributes = attributesAdapter.fromJson(reader) ?: throw
              Util.unexpectedNull("attributes", "attributes", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"attributes":{"status":"x"}} with no id, this throws missingProperty for id; attributes
    // is checked only once id is present.
    return CheckVerificationResponse.Data(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        attributes = attributes ?: throw Util.missingProperty("attributes", "attributes", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: CheckVerificationResponse.Data?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("attributes")
    attributesAdapter.toJson(writer, value_.attributes)
    writer.endObject()
  }
}
