/*
 * Converts ReviewRequest to and from JSON with Moshi. fromJson collects comment and star in any
 * key order and skips unknown keys. It builds the request only once both fields are present and
 * non-null. toJson writes comment first, then star.
 */
package com.gardarel.repositories.network.review

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ReviewRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReviewRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("comment", "star")
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "comment")
  /**
   * Uses the primitive int type, so a star value is never written as null.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType,
      emptySet(), "star")

  override fun toString(): String = "GeneratedJsonAdapter(ReviewRequest)"

  public override fun fromJson(reader: JsonReader): ReviewRequest {
    var comment: String? = null
    var star: Int? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> comment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("comment",
            "comment", reader)
        // star is read as an int with no range check, so any integer in the JSON is accepted.
        1 -> star = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("star", "star", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"star":5} on its own fails here with a missing-property error for comment.
    return ReviewRequest(
        comment = comment ?: throw Util.missingProperty("comment", "comment", reader),
        star = star ?: throw Util.missingProperty("star", "star", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: ReviewRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("comment")
    stringAdapter.toJson(writer, value_.comment)
    writer.name("star")
    intAdapter.toJson(writer, value_.star)
    writer.endObject()
  }
}
