/*
 * Converts ReviewRequestPromptResponse to and from JSON with Moshi. It reads only the message key
 * and skips any others. Reading fails if message is null or absent, and writing fails if the value
 * itself is null.
 */
package com.gardarel.repositories.network.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewRequestPromptResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewRequestPromptResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("message")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "message")

  override fun toString(): String = "GeneratedJsonAdapter(ReviewRequestPromptResponse)"

  public override fun fromJson(reader: JsonReader): ReviewRequestPromptResponse {
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // If message appears more than once, the last value wins.
        0 -> message = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} reaches this point with message still null and throws a missing-property
    // error.
    return ReviewRequestPromptResponse(
        message = message ?: throw Util.missingProperty("message", "message", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReviewRequestPromptResponse?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Writes exactly one key, so the output is always an object of the form {"message": ...}.
    writer.name("message")
    stringAdapter.toJson(writer, value_.message)
    writer.endObject()
  }
}
