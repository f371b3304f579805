/*
 * Converts OnboardingVideo to and from a JSON object with the keys id, url, length, title,
 * thumbnail_url and user_viewed. fromJson matches each key against a prebuilt options table and
 * reads its value with a shared per-type adapter. It builds the object only after the closing
 * brace, so every key must appear with a non-null value. toJson writes the same six keys in a
 * fixed order and refuses a null value.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OnboardingVideoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OnboardingVideo>() {
  /**
   * The position of each name here is the number selectName returns. Reordering this list would
   * change which branch of the when in fromJson each key reaches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "url", "length", "title",
      "thumbnail_url", "user_viewed")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "length")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "userViewed")

  override fun fromJson(reader: JsonReader): OnboardingVideo {
    var id: String? = null
    var url: String? = null
    var length: Int? = null
    var title: String? = null
    var thumbnailUrl: String? = null
    var userViewed: Boolean? = null
    reader.beginObject()
    // A repeated key overwrites the earlier value, so the last one wins.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws at once instead of waiting for the missing-property check
        // after the loop.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> url = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("url", "url", reader)
        2 -> length = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("length", "length",
            reader)
        3 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("title", "title",
            reader)
        4 -> thumbnailUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("thumbnailUrl",
            "thumbnail_url", reader)
        5 -> userViewed = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("userViewed", "user_viewed", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local at null. The throw names both the property and
    // its JSON key, so a missing thumbnail_url reports thumbnailUrl.
    return OnboardingVideo(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        url = url ?: throw Util.missingProperty("url", "url", reader),
        length = length ?: throw Util.missingProperty("length", "length", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        thumbnailUrl = thumbnailUrl ?: throw Util.missingProperty("thumbnailUrl", "thumbnail_url",
            reader),
        userViewed = userViewed ?: throw Util.missingProperty("userViewed", "user_viewed", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: OnboardingVideo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("url")
    stringAdapter.toJson(writer, value.url)
    writer.name("length")
    intAdapter.toJson(writer, value.length)
    writer.name("title")
    stringAdapter.toJson(writer, value.title)
    writer.name("thumbnail_url")
    stringAdapter.toJson(writer, value.thumbnailUrl)
    writer.name("user_viewed")
    booleanAdapter.toJson(writer, value.userViewed)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(OnboardingVideo)"
}
