/*
 * Converts PhotoShapePointsNetworkModel to and from a JSON object with eight numeric corner keys.
 * One nullable Double adapter handles every value. Reading matches each name by its position in
 * the options list and fills a local, then builds the model once the object ends. Writing emits
 * the keys in a fixed ax-to-dy order.
 */
package com.gardarel.models

import com.gardarel.utils.SerializeNull
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for [PhotoShapePointsNetworkModel].
 *
 * Every one of the eight corner keys is always written, each value going
 * through the [SerializeNull]-qualified adapter.
 */
class PhotoShapePointsNetworkModelJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PhotoShapePointsNetworkModel>() {
    /**
     * Each name's position is the index selectName returns, so the when branches in fromJson must
     * follow this exact order (ax=0 … dy=7).
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "ax", "ay", "bx", "by", "cx", "cy", "dx", "dy",
    )

    // Shared adapter for all eight corners, qualified with SerializeNull.
    private val nullableDoubleAtSerializeNullAdapter: JsonAdapter<Double?> =
        moshi.adapter<Double?>(
            Double::class.javaObjectType,
            setOf(SerializeNull())
        , "ax")

    /**
     * A key that is missing leaves its corner null, so {"ax":1.5,"zz":2} gives ax=1.5 and the
     * other seven null.
     */
    override fun fromJson(reader: JsonReader): PhotoShapePointsNetworkModel {
        var ay: Double? = null
        var ax: Double? = null
        var bx: Double? = null
        var by: Double? = null
        var cx: Double? = null
        var dy: Double? = null
        var cy: Double? = null
        var dx: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Names not in options give -1.
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and its value must be consumed, or the next hasNext/selectName
                    // would read the unknown value as a name.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // If a key appears twice, the later value overwrites the earlier one.
                    ax = nullableDoubleAtSerializeNullAdapter.fromJson(reader)
                }
                1 -> {
                    ay = nullableDoubleAtSerializeNullAdapter.fromJson(reader)
                }
                2 -> {
                    bx = nullableDoubleAtSerializeNullAdapter.fromJson(reader)
                }
                3 -> {
                    by = nullableDoubleAtSerializeNullAdapter.fromJson(reader)
                }
                4 -> {
                    cx = nullableDoubleAtSerializeNullAdapter.fromJson(reader)
                }
                5 -> {
                    cy = nullableDoubleAtSerializeNullAdapter.fromJson(reader)
                }
                6 -> {
                    dx = nullableDoubleAtSerializeNullAdapter.fromJson(reader)
                }
                7 -> {
                    dy = nullableDoubleAtSerializeNullAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()
        // The arguments are positional, so their order must match the model constructor's
        // parameter order.
        return PhotoShapePointsNetworkModel(ax, ay, bx, by, cx, cy, dx, dy)
    }

    override fun toJson(writer: JsonWriter, value_: PhotoShapePointsNetworkModel?) {
        // The check runs before beginObject, so a null model leaves nothing half-written on the
        // writer.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Keys are written in a fixed order that does not depend on the order in which they were
        // read.
        writer.name("ax")
        nullableDoubleAtSerializeNullAdapter.toJson(writer, value_.ax)
        writer.name("ay")
        nullableDoubleAtSerializeNullAdapter.toJson(writer, value_.ay)
        writer.name("bx")
        nullableDoubleAtSerializeNullAdapter.toJson(writer, value_.bx)
        writer.name("by")
        nullableDoubleAtSerializeNullAdapter.toJson(writer, value_.by)
        writer.name("cx")
        nullableDoubleAtSerializeNullAdapter.toJson(writer, value_.cx)
        writer.name("cy")
        nullableDoubleAtSerializeNullAdapter.toJson(writer, value_.cy)
        writer.name("dx")
        nullableDoubleAtSerializeNullAdapter.toJson(writer, value_.dx)
        writer.name("dy")
        nullableDoubleAtSerializeNullAdapter.toJson(writer, value_.dy)
        writer.endObject()
    }

    /**
     * The capacity of 50 is only a size hint; the result is
     * "GeneratedJsonAdapter(PhotoShapePointsNetworkModel)".
     */
    override fun toString(): String = buildString(50) {
        append("GeneratedJsonAdapter(")
        append("PhotoShapePointsNetworkModel")
        append(')')
    }
}
