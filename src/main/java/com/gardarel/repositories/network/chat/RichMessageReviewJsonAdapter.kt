/*
 * Reads and writes RichMessageReview as a one-key JSON object with Moshi, passing the star value
 * through a nullable Int adapter.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RichMessageReviewJsonAdapter(moshi: Moshi) :
    JsonAdapter<RichMessageReview>() {
    private val options: JsonReader.Options = JsonReader.Options.of("star")

    /**
     * The boxed Integer type lets a missing or null star map to a null rating instead of a
     * primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "stars")

    override fun fromJson(reader: JsonReader): RichMessageReview {
        var stars: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> stars = nullableIntAdapter.fromJson(reader)
                -1 -> {
                    // Any key other than star is skipped together with its value, so extra fields
                    // don't break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return RichMessageReview(stars)
    }

    override fun toJson(writer: JsonWriter, value: RichMessageReview?) {
        // Rejects a null review outright; writing a null review needs this adapter wrapped with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("star")
        nullableIntAdapter.toJson(writer, value.stars)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(RichMessageReview)"
}
