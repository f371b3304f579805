/*
 * Converts between a JSON object and a FieldNotFoundError through Moshi, handling only the keys
 * "title" and "details". fromJson reads matched values with one shared nullable string adapter and
 * discards any other key with its value. toJson needs a non-null value and writes both keys in a
 * fixed order.
 */
package com.jalrador.sdk2.inquiry.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [ErrorResponse.Error.FieldNotFoundError].
 */
@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "RedundantVisibilityModifier",
  "SyntheticAccessor",
  "unused"
)
class ErrorResponse_Error_FieldNotFoundErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ErrorResponse.Error.FieldNotFoundError>() {
  /**
   * selectName returns the position of a key in this list, so the order here must match the 0 and
   * 1 branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "details")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java, emptySet(), "title"
  )

  override fun toString(): String = "GeneratedJsonAdapter(ErrorResponse.Error.FieldNotFoundError)"

  override fun fromJson(reader: JsonReader): ErrorResponse.Error.FieldNotFoundError {
    // Both fields start null, so a key that is absent or given as JSON null yields a null
    // property, and a repeated key keeps its last value.
    var title: String? = null
    var details: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> title = nullableStringAdapter.fromJson(reader)
        1 -> details = nullableStringAdapter.fromJson(reader)
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ErrorResponse.Error.FieldNotFoundError(
        title = title,
        details = details
    )
  }

  override fun toJson(writer: JsonWriter, value_: ErrorResponse.Error.FieldNotFoundError?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    nullableStringAdapter.toJson(writer, value_.title)
    writer.name("details")
    nullableStringAdapter.toJson(writer, value_.details)
    writer.endObject()
  }
}
