/*
 * Maps an InvalidConfigError to and from a JSON object whose only recognised keys are "title" and
 * "details", both read and written as nullable strings through one Moshi adapter. Unrecognised
 * keys are skipped during parsing, and serialization requires a non-null value.
 */
package com.jalrador.sdk2.inquiry.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * JSON adapter for [ErrorResponse.Error.InvalidConfigError].
 */
@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "RedundantVisibilityModifier",
  "SyntheticAccessor",
  "unused"
)
class ErrorResponse_Error_InvalidConfigErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ErrorResponse.Error.InvalidConfigError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("title", "details")

  /**
   * A single adapter serves both fields because they share the nullable String type.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
    String::class.java, emptySet(), "title"
  )

  override fun toString(): String = "GeneratedJsonAdapter(ErrorResponse.Error.InvalidConfigError)"

  override fun fromJson(reader: JsonReader): ErrorResponse.Error.InvalidConfigError {
    // Nothing is required: for input {} both stay null and the result is InvalidConfigError(title
    // = null, details = null).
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
    // Consumes the closing brace so the reader is left just after this object for any enclosing
    // parse.
    reader.endObject()
    return ErrorResponse.Error.InvalidConfigError(
        title = title,
        details = details
    )
  }

  override fun toJson(writer: JsonWriter, value_: ErrorResponse.Error.InvalidConfigError?) {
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
