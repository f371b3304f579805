/*
 * Converts PageInfo to and from JSON. It matches keys by their index in a fixed options list and
 * hands values to one nullable-string adapter and one boolean adapter. The two cursors are
 * optional, but both flags must be present and non-null or fromJson throws. toJson writes all four
 * keys in a fixed order.
 */
package com.gardarel.repositories.network.pagination

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageInfoJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PageInfo>() {
  private val options: JsonReader.Options = JsonReader.Options.of("next_cursor", "prev_cursor",
      "has_next_page", "has_prev_page")

  /**
   * Shared by both cursor fields. A JSON null or a missing key leaves the cursor null without any
   * error.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "nextCursor")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "hasNextPage")

  override fun fromJson(reader: JsonReader): PageInfo {
    var nextCursor: String? = null
    var prevCursor: String? = null
    // The Boolean? type tracks presence: if a flag is still null after the loop, its key was
    // missing.
    var hasNextPage: Boolean? = null
    var hasPrevPage: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          nextCursor = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          prevCursor = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          // For example, "has_next_page": null throws here, while leaving the key out throws
          // later, when the constructor is called.
          hasNextPage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasNextPage", "has_next_page", reader)
        }
        3 -> {
          hasPrevPage = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hasPrevPage", "has_prev_page", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For {"has_next_page":true,"has_prev_page":false}, both cursors stay null and the result is
    // PageInfo(null, null, true, false).
    return PageInfo(
        nextCursor = nextCursor,
        prevCursor = prevCursor,
        hasNextPage = hasNextPage ?: throw Util.missingProperty("hasNextPage", "has_next_page",
            reader),
        hasPrevPage = hasPrevPage ?: throw Util.missingProperty("hasPrevPage", "has_prev_page",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PageInfo?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("next_cursor")
    nullableStringAdapter.toJson(writer, value.nextCursor)
    writer.name("prev_cursor")
    nullableStringAdapter.toJson(writer, value.prevCursor)
    writer.name("has_next_page")
    booleanAdapter.toJson(writer, value.hasNextPage)
    writer.name("has_prev_page")
    booleanAdapter.toJson(writer, value.hasPrevPage)
    writer.endObject()
  }

  override fun toString(): String = buildString(30) { append("GeneratedJsonAdapter(PageInfo)") }
}
