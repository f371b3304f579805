/*
 * Reads and writes an InconsistentTransitionError as a JSON object with optional string keys
 * "title" and "details", using Moshi. Parsing makes one pass over the object's keys, so key order
 * in the input does not matter. Serialization always emits title first, then details.
 */
package com.jalrador.sdk2.inquiry.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [ErrorResponse.Error.InconsistentTransitionError].
 */
@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "RedundantVisibilityModifier",
  "SyntheticAccessor",
  "unused"
)
class ErrorResponse_Error_InconsistentTransitionErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ErrorResponse.Error.InconsistentTransitionError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "details")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java, emptySet(), "title"
  )

  override fun toString(): String = "GeneratedJsonAdapter(ErrorResponse.Error.InconsistentTransitionError)"

  override fun fromJson(reader: JsonReader): ErrorResponse.Error.InconsistentTransitionError {
    var title: String? = null
    var details: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Index 0 is "title" and 1 is "details", following the options list, and -1 means the key
      // matched neither.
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
    return ErrorResponse.Error.InconsistentTransitionError(
        title = title,
        details = details
    )
  }

  override fun toJson(writer: JsonWriter, value_: ErrorResponse.Error.InconsistentTransitionError?) {
    // Writing a null instance fails here, so callers needing null output must wrap this adapter
    // with nullSafe().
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
