/*
 * Converts LocationTosData to and from a JSON object by key name. Reading collects keys in any
 * order into locals and builds the data class once the object closes; writing emits both keys in a
 * fixed order through one shared nullable String adapter.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocationTosDataJsonAdapter(moshi: Moshi) : JsonAdapter<LocationTosData>() {
    /**
     * The position of each name here is the index selectName returns, so reordering this list
     * changes which branch of the when below receives each value.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("tos_link", "tos_conflict_doc")

    private val nullableStringAdapter:
        JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "tosLink")

    override fun toString(): String = "GeneratedJsonAdapter(LocationTosData)"

    override fun fromJson(reader: JsonReader): LocationTosData {
        var tosLink: String? = null
        var tosConflictDoc: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tosLink = nullableStringAdapter.fromJson(reader)
                1 -> tosConflictDoc = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LocationTosData(tosLink = tosLink, tosConflictDoc = tosConflictDoc)
    }

    override fun toJson(writer: JsonWriter, value: LocationTosData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("tos_link")
        nullableStringAdapter.toJson(writer, value.tosLink)
        writer.name("tos_conflict_doc")
        nullableStringAdapter.toJson(writer, value.tosConflictDoc)
        writer.endObject()
    }
}
