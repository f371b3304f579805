/*
 * Moshi adapter that reads and writes ExternalOperationHours as a flat JSON object of fourteen
 * string fields. Reading walks the object key by key, matching names against a fixed option list
 * and decoding each matched value through one shared nullable string adapter. Fields whose keys
 * never appear stay null, so a partial object still builds a full instance. Writing emits every
 * key in the same Saturday-to-Friday order, so the output always names all fourteen fields.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExternalOperationHoursJsonAdapter(moshi: Moshi) : JsonAdapter<ExternalOperationHours>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches in
     * fromJson rely on this exact order; reorder both together.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "sat_open",
            "sat_close",
            "sun_open",
            "sun_close",
            "mon_open",
            "mon_close",
            "tues_open",
            "tues_close",
            "wed_open",
            "wed_close",
            "thurs_open",
            "thurs_close",
            "fri_open",
            "fri_close",
        )

    /**
     * One lookup serves all fourteen fields; the trailing "satOpen" is only the field name Moshi
     * uses when reporting a failed lookup.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "satOpen")

    public override fun fromJson(reader: JsonReader): ExternalOperationHours {
        reader.beginObject()

        var satOpen: String? = null
        var satClose: String? = null
        var sunOpen: String? = null
        var sunClose: String? = null
        var monOpen: String? = null
        var monClose: String? = null
        var tuesOpen: String? = null
        var tuesClose: String? = null
        var wedOpen: String? = null
        var wedClose: String? = null
        var thursOpen: String? = null
        var thursClose: String? = null
        var friOpen: String? = null
        var friClose: String? = null
        // Loops until the object's closing brace; a key that appears twice keeps the later value,
        // and an explicit JSON null stores null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // selectName leaves an unknown name unconsumed, so both the name and its value
                    // must be skipped before reading on.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> satOpen = nullableStringAdapter.fromJson(reader)
                1 -> satClose = nullableStringAdapter.fromJson(reader)
                2 -> sunOpen = nullableStringAdapter.fromJson(reader)
                3 -> sunClose = nullableStringAdapter.fromJson(reader)
                4 -> monOpen = nullableStringAdapter.fromJson(reader)
                5 -> monClose = nullableStringAdapter.fromJson(reader)
                6 -> tuesOpen = nullableStringAdapter.fromJson(reader)
                7 -> tuesClose = nullableStringAdapter.fromJson(reader)
                8 -> wedOpen = nullableStringAdapter.fromJson(reader)
                9 -> wedClose = nullableStringAdapter.fromJson(reader)
                10 -> thursOpen = nullableStringAdapter.fromJson(reader)
                11 -> thursClose = nullableStringAdapter.fromJson(reader)
                12 -> friOpen = nullableStringAdapter.fromJson(reader)
                13 -> friClose = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // Every field is nullable, so no key is required and a missing key cannot raise an error
        // here.
        return ExternalOperationHours(
            satOpen = satOpen,
            satClose = satClose,
            sunOpen = sunOpen,
            sunClose = sunClose,
            monOpen = monOpen,
            monClose = monClose,
            tuesOpen = tuesOpen,
            tuesClose = tuesClose,
            wedOpen = wedOpen,
            wedClose = wedClose,
            thursOpen = thursOpen,
            thursClose = thursClose,
            friOpen = friOpen,
            friClose = friClose,
        )
    }

    /**
     * A null instance is refused rather than written, because this adapter is not null-safe on its
     * own.
     */
    public override fun toJson(writer: JsonWriter, value_: ExternalOperationHours?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Each value must follow its own name call, since JsonWriter pairs them in sequence inside
        // the object.
        writer.beginObject()
        writer.name("sat_open")
        nullableStringAdapter.toJson(writer, value_.satOpen)
        writer.name("sat_close")
        nullableStringAdapter.toJson(writer, value_.satClose)
        writer.name("sun_open")
        nullableStringAdapter.toJson(writer, value_.sunOpen)
        writer.name("sun_close")
        nullableStringAdapter.toJson(writer, value_.sunClose)
        writer.name("mon_open")
        nullableStringAdapter.toJson(writer, value_.monOpen)
        writer.name("mon_close")
        nullableStringAdapter.toJson(writer, value_.monClose)
        writer.name("tues_open")
        nullableStringAdapter.toJson(writer, value_.tuesOpen)
        writer.name("tues_close")
        nullableStringAdapter.toJson(writer, value_.tuesClose)
        writer.name("wed_open")
        nullableStringAdapter.toJson(writer, value_.wedOpen)
        writer.name("wed_close")
        nullableStringAdapter.toJson(writer, value_.wedClose)
        writer.name("thurs_open")
        nullableStringAdapter.toJson(writer, value_.thursOpen)
        writer.name("thurs_close")
        nullableStringAdapter.toJson(writer, value_.thursClose)
        writer.name("fri_open")
        nullableStringAdapter.toJson(writer, value_.friOpen)
        writer.name("fri_close")
        nullableStringAdapter.toJson(writer, value_.friClose)
        writer.endObject()
    }

    /**
     * The capacity 44 is the exact length of "GeneratedJsonAdapter(ExternalOperationHours)": 21
     * characters of prefix, 22 of type name and one closing parenthesis.
     */
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(")
        append("ExternalOperationHours")
        append(')')
    }
}
