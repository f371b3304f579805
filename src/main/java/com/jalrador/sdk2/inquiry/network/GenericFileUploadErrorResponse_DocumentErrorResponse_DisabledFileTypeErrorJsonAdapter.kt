/*
 * Converts a DisabledFileTypeError to and from a JSON object with three required keys: "title",
 * "code" and "details". The two strings go through a non-null string adapter, and details goes
 * through the adapter Moshi supplies for the nested Details type. fromJson fails on an explicit
 * JSON null as soon as the value is read and skips unknown keys. Once the object is closed, it
 * also fails on any required key that never appeared. toJson writes all three keys in a fixed
 * order.
 */
package com.jalrador.sdk2.inquiry.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * JSON adapter for [GenericFileUploadErrorResponse.DocumentErrorResponse.DisabledFileTypeError].
 * All three properties are required and must not be null.
 */
@Suppress(
  "DEPRECATION",
  "ArrayInDataClass",
  "RedundantVisibilityModifier",
  "SyntheticAccessor",
  "unused"
)
class GenericFileUploadErrorResponse_DocumentErrorResponse_DisabledFileTypeErrorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GenericFileUploadErrorResponse.DocumentErrorResponse.DisabledFileTypeError>() {
  /**
   * The indices 0, 1 and 2 that selectName returns match the branches in fromJson, in this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("title", "code", "details")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
    String::class.java, emptySet(), "title"
  )

  private val detailsAdapter: JsonAdapter<GenericFileUploadErrorResponse.DocumentErrorResponse.DisabledFileTypeError.Details> =
      moshi.adapter(
          GenericFileUploadErrorResponse.DocumentErrorResponse.DisabledFileTypeError.Details::class.java,
          emptySet(), "details")

  override fun toString(): String =
      "GeneratedJsonAdapter(GenericFileUploadErrorResponse.DocumentErrorResponse.DisabledFileTypeError)"

  override fun fromJson(reader: JsonReader):
      GenericFileUploadErrorResponse.DocumentErrorResponse.DisabledFileTypeError {
    var title: String? = null
    var code: String? = null
    var details: GenericFileUploadErrorResponse.DocumentErrorResponse.DisabledFileTypeError.Details?
        = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // For {"title": null} this throws before any later key is read, and the error names the
        // field.
        0 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title",
            "title", reader)
        1 -> code = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        2 -> details = detailsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("details",
            "details", reader)
        -1 -> {
            // Unknown name, skip it.
            reader.skipName()
            reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are detected only here, after endObject, and are checked in the order title,
    // code, details, so input {"title":"a","code":"b"} fails on details.
    return GenericFileUploadErrorResponse.DocumentErrorResponse.DisabledFileTypeError(
        title = title ?: throw Util.missingProperty("title", "title", reader),
        code = code ?: throw Util.missingProperty("code", "code", reader),
        details = details ?: throw Util.missingProperty("details", "details", reader)
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: GenericFileUploadErrorResponse.DocumentErrorResponse.DisabledFileTypeError?) {
    // A null instance is rejected here rather than written as JSON null.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("code")
    stringAdapter.toJson(writer, value_.code)
    writer.name("details")
    detailsAdapter.toJson(writer, value_.details)
    writer.endObject()
  }
}
