/*
 * Converts PhotoShape objects to and from JSON objects keyed listing_id, photo_id and points.
 * fromJson collects each value into a local and then calls PhotoShape's constructor directly,
 * since none of its parameters has a default. The points object is read and written by whatever
 * adapter Moshi supplies for PhotoShapePoints, and toJson writes the three keys in the same order.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * [JsonAdapter] to convert [PhotoShape] from and to JSON.
 */
class PhotoShapeJsonAdapter(moshi: Moshi) : JsonAdapter<PhotoShape>() {

    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null listing_id can be read as
     * null.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "listingId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "photoId")

    private val photoShapePointsAdapter: JsonAdapter<PhotoShapePoints> =
        moshi.adapter(PhotoShapePoints::class.java, emptySet(), "photoShapePoints")

    private val options: JsonReader.Options = JsonReader.Options.of(
        "listing_id",
        "photo_id",
        "points"
    )

    override fun toString(): String = "GeneratedJsonAdapter(PhotoShape)"

    override fun fromJson(reader: JsonReader): PhotoShape? {
        var listingId: Int? = null
        var photoId: Int? = null
        var photoShapePoints: PhotoShapePoints? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> listingId = nullableIntAdapter.fromJson(reader)
                1 -> photoId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "photoId",
                    "photo_id",
                    reader
                )
                2 -> photoShapePoints = photoShapePointsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("photoShapePoints", "points", reader)
                -1 -> {
                    // An unmatched name is left unconsumed by selectName, so it is skipped before
                    // its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing listing_id stays null, while a missing photo_id or points throws here; a JSON
        // null for either has already thrown in the loop, and duplicate keys keep their last
        // value.
        return PhotoShape(
            listingId = listingId,
            photoId = photoId ?: throw Util.missingProperty("photoId", "photo_id", reader),
            photoShapePoints = photoShapePoints
                ?: throw Util.missingProperty("photoShapePoints", "points", reader)
        )
    }

    /**
     * listing_id may be null and is then written as JSON null, which the writer drops when its
     * serializeNulls setting is off.
     */
    override fun toJson(writer: JsonWriter, value: PhotoShape?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("listing_id")
        nullableIntAdapter.toJson(writer, value.listingId)
        writer.name("photo_id")
        intAdapter.toJson(writer, value.photoId)
        writer.name("points")
        photoShapePointsAdapter.toJson(writer, value.photoShapePoints)
        writer.endObject()
    }
}
