/*
 * Reads and writes DmvItemInfo as a JSON object with the keys license, make, model, year and
 * color. Every field is optional, so one nullable string adapter serves all five and no key is
 * required. An empty object {} yields an instance whose fields are all null. The key order in
 * options must stay aligned with the indexes in fromJson's when.
 */
package com.gardarel.repositories.network.dmvitems

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DmvItemInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DmvItemInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("license", "make", "model", "year",
            "color")

    /**
     * The adapter is typed String?, so a JSON null is passed through as null rather than throwing.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "licensePlateNumber")

    override fun fromJson(reader: JsonReader): DmvItemInfo {
        var licensePlateNumber: String? = null
        var make: String? = null
        var model: String? = null
        var year: String? = null
        var color: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. An unknown key returns -1, and its
            // value is skipped even when it is an object or array.
            when (reader.selectName(options)) {
                0 -> licensePlateNumber = nullableStringAdapter.fromJson(reader)
                1 -> make = nullableStringAdapter.fromJson(reader)
                2 -> model = nullableStringAdapter.fromJson(reader)
                3 -> year = nullableStringAdapter.fromJson(reader)
                4 -> color = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DmvItemInfo(
            licensePlateNumber = licensePlateNumber,
                make = make,
                model = model,
                year = year,
                color = color
        )
    }

    /**
     * Keys are written in the same order as options. A null field is handed to the writer as JSON
     * null, and whether its key appears depends on the writer's serializeNulls setting.
     */
    override fun toJson(writer: JsonWriter, value_m: DmvItemInfo?) {
        if (value_m == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("license")
        nullableStringAdapter.toJson(writer, value_m.licensePlateNumber)
        writer.name("make")
        nullableStringAdapter.toJson(writer, value_m.make)
        writer.name("model")
        nullableStringAdapter.toJson(writer, value_m.model)
        writer.name("year")
        nullableStringAdapter.toJson(writer, value_m.year)
        writer.name("color")
        nullableStringAdapter.toJson(writer, value_m.color)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(DmvItemInfo)"
}
