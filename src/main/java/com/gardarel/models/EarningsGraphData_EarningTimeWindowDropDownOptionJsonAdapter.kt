/*
 * Reads and writes EarningsGraphData.EarningTimeWindowDropDownOption as a JSON object with
 * start_date, end_date and label, none of them required. The two dates share one Long adapter and
 * label uses a String adapter. fromJson assigns whatever each key holds, so absent or null keys
 * leave their field null. toJson always writes all three keys, writing null where a field is null.
 */
package com.gardarel.models

import com.gardarel.android.notification.StringTable
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class EarningsGraphData_EarningTimeWindowDropDownOptionJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<EarningsGraphData.EarningTimeWindowDropDownOption>() {
    private val options: JsonReader.Options = JsonReader.Options.of("start_date", "end_date", "label")

    /**
     * Long::class.javaObjectType requests the boxed Long, so a JSON null is read as null instead
     * of failing as it would for a primitive.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(), "startDate")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "label")

    override fun fromJson(reader: JsonReader): EarningsGraphData.EarningTimeWindowDropDownOption {
        reader.beginObject()
        var startDate: Long? = null
        var endDate: Long? = null
        var label: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // For example {"start_date":1,"label":"x"} yields startDate = 1, endDate = null
                // and label = "x"; a repeated key keeps its last value.
                0 -> startDate = nullableLongAdapter.fromJson(reader)
                1 -> endDate = nullableLongAdapter.fromJson(reader)
                2 -> label = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return EarningsGraphData.EarningTimeWindowDropDownOption(
            startDate = startDate,
            endDate = endDate,
            label = label,
        )
    }

    override fun toJson(writer: JsonWriter, value_: EarningsGraphData.EarningTimeWindowDropDownOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start_date")
        nullableLongAdapter.toJson(writer, value_.startDate)
        writer.name("end_date")
        nullableLongAdapter.toJson(writer, value_.endDate)
        writer.name("label")
        nullableStringAdapter.toJson(writer, value_.label)
        writer.endObject()
    }

    override fun toString(): String =
        StringTable.build(71, "GeneratedJsonAdapter(EarningsGraphData.EarningTimeWindowDropDownOption)")
}
