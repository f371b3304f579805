package com.gardarel.models

import com.gardarel.utils.SerializeNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * [JsonAdapter] to convert [PhotoShapeNetworkModel] from and to JSON. listing_id and points go through the
 * [SerializeNull]-qualified adapters, so they are written even when null; photo_id is required.
 */
class PhotoShapeNetworkModelJsonAdapter(moshi: Moshi) : JsonAdapter<PhotoShapeNetworkModel>() {

    private val nullableIntAtSerializeNullAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, setOf(SerializeNull()), "listingId")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "photoId")

    private val nullablePointsAtSerializeNullAdapter: JsonAdapter<PhotoShapePointsNetworkModel?> =
        moshi.adapter(PhotoShapePointsNetworkModel::class.java, setOf(SerializeNull()), "photoShapePoints")

    /**
     * Indices 0 to 2 must stay in step with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("listing_id", "photo_id", "points")

    override fun toString(): String = "GeneratedJsonAdapter(PhotoShapeNetworkModel)"

    override fun fromJson(reader: JsonReader): PhotoShapeNetworkModel {
        var listingId: Int? = null
        var photoId: Int? = null
        var photoShapePoints: PhotoShapePointsNetworkModel? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> listingId = nullableIntAtSerializeNullAdapter.fromJson(reader)
                1 -> photoId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("photoId", "photo_id", reader)
                2 -> photoShapePoints = nullablePointsAtSerializeNullAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PhotoShapeNetworkModel(
            listingId = listingId,
            photoId = photoId ?: throw Util.missingProperty("photoId", "photo_id", reader),
            photoShapePoints = photoShapePoints,
        )
    }

    override fun toJson(writer: JsonWriter, value_: PhotoShapeNetworkModel?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("listing_id")
        nullableIntAtSerializeNullAdapter.toJson(writer, value_.listingId)
        writer.name("photo_id")
        intAdapter.toJson(writer, value_.photoId)
        writer.name("points")
        nullablePointsAtSerializeNullAdapter.toJson(writer, value_.photoShapePoints)
        writer.endObject()
    }
}
