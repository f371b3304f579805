/*
 * Reads and writes ListingPhotoUploadResult with Moshi. fromJson collects the three values in
 * nullable locals, skips unknown keys, and calls the constructor directly, since no property has a
 * default. toJson writes the same three keys back in order.
 */
package com.gardarel.repositories.network

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ListingPhotoUploadResultJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ListingPhotoUploadResult>() {
  /**
   * Keys are matched verbatim, so uploadConfirmed is expected in camelCase while the others are
   * single words; positions must match the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "uploadConfirmed")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "url")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "uploadConfirmed")

  /**
   * Capacity 46 equals the length of the produced string.
   */
  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ListingPhotoUploadResult").append(')') }

  override fun fromJson(reader: JsonReader): ListingPhotoUploadResult {
    var id: Int? = null
    var url: String? = null
    var uploadConfirmed: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key given as JSON null throws unexpectedNull immediately; a repeated key overwrites the
      // earlier value.
      when (reader.selectName(options)) {
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url",
            reader)
        2 -> uploadConfirmed = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("uploadConfirmed", "uploadConfirmed", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every property is required: an absent key throws missingProperty, checked in the order id,
    // url, uploadConfirmed.
    return ListingPhotoUploadResult(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        uploadConfirmed = uploadConfirmed ?: throw Util.missingProperty("uploadConfirmed",
            "uploadConfirmed", reader)
    )
  }

  /**
   * Output holds exactly these three keys whatever extra keys the input carried, since fromJson
   * discards unknown ones.
   */
  override fun toJson(writer: JsonWriter, value: ListingPhotoUploadResult?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value.id)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("uploadConfirmed")
    booleanAdapter.toJson(writer, value.uploadConfirmed)
    writer.endObject()
  }
}
