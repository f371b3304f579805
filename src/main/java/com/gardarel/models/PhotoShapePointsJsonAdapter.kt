/*
 * Converts PhotoShapePoints, eight double coordinates keyed ax through dy, to and from a flat JSON
 * object. fromJson reads each value with one shared double adapter into a nullable local, then
 * requires all eight before calling the constructor. toJson writes them back in the same fixed
 * order. The options list and the when branches line up by index, so they must change together.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util

/**
 * [JsonAdapter] to convert [PhotoShapePoints] from and to JSON.
 */
class PhotoShapePointsJsonAdapter(moshi: Moshi) : JsonAdapter<PhotoShapePoints>() {

    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.java, emptySet(), "ax")

    private val options: JsonReader.Options = JsonReader.Options.of(
        "ax",
        "ay",
        "bx",
        "by",
        "cx",
        "cy",
        "dx",
        "dy"
    )

    override fun toString(): String = "GeneratedJsonAdapter(PhotoShapePoints)"

    /**
     * A null local marks a key not yet seen, since every coordinate is required and none has a
     * default.
     */
    override fun fromJson(reader: JsonReader): PhotoShapePoints? {
        var ax: Double? = null
        var ay: Double? = null
        var bx: Double? = null
        var by: Double? = null
        var cx: Double? = null
        var cy: Double? = null
        var dx: Double? = null
        var dy: Double? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> ax = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ax", "ax", reader)
                1 -> ay = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ay", "ay", reader)
                2 -> bx = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bx", "bx", reader)
                // Errors for the by key name the property by_, while the constructor parameter
                // below is by.
                3 -> by = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("by_", "by", reader)
                4 -> cx = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cx", "cx", reader)
                5 -> cy = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cy", "cy", reader)
                6 -> dx = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dx", "dx", reader)
                7 -> dy = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dy", "dy", reader)
                -1 -> {
                    // Unknown keys are dropped: the unmatched name is skipped first because
                    // selectName leaves it unconsumed, then its value, whatever its shape.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: an object with ax through dx but no dy leaves dy null and throws
        // missingProperty on the dy line; a key given as JSON null throws unexpectedNull in the
        // loop instead, and a repeated key keeps its last value.
        return PhotoShapePoints(
            ax = ax ?: throw Util.missingProperty("ax", "ax", reader),
            ay = ay ?: throw Util.missingProperty("ay", "ay", reader),
            bx = bx ?: throw Util.missingProperty("bx", "bx", reader),
            by = by ?: throw Util.missingProperty("by_", "by", reader),
            cx = cx ?: throw Util.missingProperty("cx", "cx", reader),
            cy = cy ?: throw Util.missingProperty("cy", "cy", reader),
            dx = dx ?: throw Util.missingProperty("dx", "dx", reader),
            dy = dy ?: throw Util.missingProperty("dy", "dy", reader)
        )
    }

    /**
     * Null input fails here. All eight keys are always written, and a non-lenient Moshi writer
     * rejects NaN or infinite coordinates.
     */
    override fun toJson(writer: JsonWriter, value: PhotoShapePoints?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("ax")
        doubleAdapter.toJson(writer, value.ax)
        writer.name("ay")
        doubleAdapter.toJson(writer, value.ay)
        writer.name("bx")
        doubleAdapter.toJson(writer, value.bx)
        writer.name("by")
        doubleAdapter.toJson(writer, value.by)
        writer.name("cx")
        doubleAdapter.toJson(writer, value.cx)
        writer.name("cy")
        doubleAdapter.toJson(writer, value.cy)
        writer.name("dx")
        doubleAdapter.toJson(writer, value.dx)
        writer.name("dy")
        doubleAdapter.toJson(writer, value.dy)
        writer.endObject()
    }
}
