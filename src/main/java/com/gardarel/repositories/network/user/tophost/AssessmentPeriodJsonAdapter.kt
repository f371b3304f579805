/*
 * Decodes and encodes AssessmentPeriod as a JSON object with start_date and end_date string keys.
 * fromJson walks the keys in any order into nullable locals and skips unknown ones. Only after the
 * object closes does it check that both keys were present and build the period. toJson writes the
 * two keys in a fixed order.
 */
package com.gardarel.repositories.network.user.tophost

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AssessmentPeriodJsonAdapter(moshi: Moshi) : JsonAdapter<AssessmentPeriod?>() {
    /**
     * The indices here must match the when branches in fromJson: 0 is start_date and 1 is
     * end_date.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start_date", "end_date")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "startDate")
    override fun fromJson(reader: JsonReader): AssessmentPeriod? {
        var startDate: String? = null
        var endDate: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A JSON null throws at once instead of being stored; if a key repeats, the last
                // value wins.
                0 -> startDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("startDate", "start_date", reader)
                1 -> endDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("endDate", "end_date", reader)
            }
        }
        reader.endObject()
        // An absent key throws here, after endObject, and the error names both the property and
        // the JSON key.
        return AssessmentPeriod(
            startDate = startDate ?: throw Util.missingProperty("startDate", "start_date", reader),
            endDate = endDate ?: throw Util.missingProperty("endDate", "end_date", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AssessmentPeriod?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start_date")
        stringAdapter.toJson(writer, value.startDate)
        writer.name("end_date")
        stringAdapter.toJson(writer, value.endDate)
        writer.endObject()
    }

    override fun toString(): String {
        // 38 is the exact length of GeneratedJsonAdapter(AssessmentPeriod): 21 characters of
        // prefix, 16 of the class name and 1 closing parenthesis.
        return buildString(38) {
            append("GeneratedJsonAdapter(")
            append("AssessmentPeriod")
            append(')')
        }
    }
}
