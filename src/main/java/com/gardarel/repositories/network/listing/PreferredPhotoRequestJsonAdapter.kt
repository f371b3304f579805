/*
 * Converts between PreferredPhotoRequest and a JSON object whose only required key is "photo_id",
 * a string. Reading ignores any other keys and throws if photo_id is null or absent. Writing emits
 * only photo_id.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] for [PreferredPhotoRequest].
 */
class PreferredPhotoRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PreferredPhotoRequest>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("photo_id")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "photoId")

    override fun fromJson(reader: JsonReader): PreferredPhotoRequest {
        var photoId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated photo_id overwrites the earlier one, and an explicit null throws
                // immediately.
                0 -> photoId = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("photoId", "photo_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} or {"other":1} reaches here with photoId null, so missingProperty throws and
        // names photoId and photo_id.
        return PreferredPhotoRequest(
            photoId = photoId ?: throw Util.missingProperty("photoId", "photo_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: PreferredPhotoRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("photo_id")
        stringAdapter.toJson(writer, value_.photoId)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("PreferredPhotoRequest").append(')')
    }
}
