/*
 * Reads and writes EarningsGraphData.LocationDropDownOption as a JSON object with the keys id,
 * name, address and state, none of them required. fromJson maps each matched key's index to a
 * local, using one Int adapter and one String adapter shared by the three text fields. It skips
 * anything unknown and builds the option from whatever was found. toJson writes all four keys in
 * the same order, emitting null for absent values.
 */
package com.gardarel.models

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EarningsGraphData_LocationDropDownOptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EarningsGraphData.LocationDropDownOption>() {
    /**
     * Indexes 0 to 3 follow this order and select the branch taken in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "address", "state")

    /**
     * The boxed Integer type lets a JSON null be read as null, while a non-integer number such as
     * 1.5 fails in the adapter rather than being rounded.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "id")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): EarningsGraphData.LocationDropDownOption {
        reader.beginObject()
        var id: Int? = null
        var name: String? = null
        var address: String? = null
        var state: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> id = nullableIntAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                2 -> address = nullableStringAdapter.fromJson(reader)
                3 -> state = nullableStringAdapter.fromJson(reader)
            }
        }
        // With {"name":"Depot"} the result is id = null, name = "Depot", address = null and state
        // = null.
        reader.endObject()
        return EarningsGraphData.LocationDropDownOption(
            id = id,
            name = name,
            address = address,
            state = state,
        )
    }

    override fun toJson(writer: JsonWriter, value_: EarningsGraphData.LocationDropDownOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        nullableIntAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value_.address)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value_.state)
        writer.endObject()
    }

    override fun toString(): String =
        StringTable.build(62, "GeneratedJsonAdapter(EarningsGraphData.LocationDropDownOption)")
}
