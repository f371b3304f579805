/*
 * Converts ExternalAvailabilityHours to and from a JSON object with the keys "office_hours" and
 * "access_hours", both handled by one shared adapter for ExternalOperationHours. fromJson reads
 * the object's names once, fills two local variables and builds the result only after endObject,
 * so a missing key leaves its field null instead of failing. toJson writes both names in a fixed
 * order.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ExternalAvailabilityHoursJsonAdapter(moshi: Moshi) : JsonAdapter<ExternalAvailabilityHours>() {
    /**
     * selectName returns an index into this list, so office_hours must stay at 0 and access_hours
     * at 1 to match the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("office_hours", "access_hours")
    private val nullableExternalOperationHoursAdapter: JsonAdapter<ExternalOperationHours?> =
        moshi.adapter(ExternalOperationHours::class.java, emptySet(), "officeHours")

    override fun fromJson(reader: JsonReader): ExternalAvailabilityHours {
        var officeHours: ExternalOperationHours? = null
        var accessHours: ExternalOperationHours? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If a key appears twice, the later value replaces the earlier one.
                0 -> officeHours = nullableExternalOperationHoursAdapter.fromJson(reader)
                1 -> accessHours = nullableExternalOperationHoursAdapter.fromJson(reader)
                -1 -> {
                    // An unknown name such as "notes" is dropped along with its value, so extra
                    // fields from the server don't stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ExternalAvailabilityHours(
            officeHours,
            accessHours,
        )
    }

    override fun toJson(writer: JsonWriter, value: ExternalAvailabilityHours?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("office_hours")
        nullableExternalOperationHoursAdapter.toJson(writer, value.officeHours)
        writer.name("access_hours")
        nullableExternalOperationHoursAdapter.toJson(writer, value.accessHours)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ExternalAvailabilityHours)"
    }
}
