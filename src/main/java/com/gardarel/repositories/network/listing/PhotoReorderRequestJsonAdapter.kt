/*
 * Reads and writes PhotoReorderRequest as an object whose single photo_ids array of integers keeps
 * its order. fromJson throws if photo_ids is JSON null or absent, and ignores every other key.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class PhotoReorderRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PhotoReorderRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("photo_ids")

  /**
   * Elements use the boxed Integer type because a List's type argument must be a reference type.
   */
  private val listOfIntAdapter: JsonAdapter<List<Int>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, Int::class.javaObjectType), emptySet(),
      "orderedPhotoIds")

  override fun fromJson(reader: JsonReader): PhotoReorderRequest {
    var orderedPhotoIds: List<Int>? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> orderedPhotoIds = listOfIntAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orderedPhotoIds",
            "photo_ids", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absence of photo_ids can only be detected here, after the whole object has been read.
    return PhotoReorderRequest(
        orderedPhotoIds = orderedPhotoIds ?: throw Util.missingProperty("orderedPhotoIds", "photo_ids", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: PhotoReorderRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("photo_ids")
    listOfIntAdapter.toJson(writer, value.orderedPhotoIds)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(PhotoReorderRequest)"
}
