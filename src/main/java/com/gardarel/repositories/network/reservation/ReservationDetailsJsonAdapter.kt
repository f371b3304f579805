/*
 * Reads and writes ReservationDetails as a JSON object with Moshi, mapping the snake_case keys to
 * constructor properties. fromJson walks the object once, matches each key by its index in options
 * and hands the value to one of three sub-adapters. duration, start_date and storing must be
 * present and non-null, while vehicle_types and item_categories may be absent or null. toJson
 * writes all five keys in a fixed order.
 */
package com.gardarel.repositories.network.reservation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReservationDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ReservationDetails>() {
    /**
     * The order of keys here sets the index selectName returns, so it must match the when branches
     * in fromJson: 0 is duration, 1 is start_date and so on up to 4 for item_categories.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration",
        "start_date", "storing", "vehicle_types", "item_categories")

    /**
     * One non-null String adapter is shared by the three required fields; the two nullable
     * adapters below serve the optional ones.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "duration")

    private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "vehicleTypes")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "itemCategories")

    override fun fromJson(reader: JsonReader): ReservationDetails? {
        reader.beginObject()
        var duration: String? = null
        var startDate: String? = null
        var storing: String? = null
        var vehicleTypes: List<String>? = null
        var itemCategories: String? = null
        while (reader.hasNext()) {
            // Unknown keys return -1 and are skipped together with their values, so extra fields
            // don't fail parsing. A repeated key overwrites the value read earlier.
            when (reader.selectName(options)) {
                0 -> {
                    duration = stringAdapter.fromJson(reader)
                    // An explicit JSON null for a required field throws at once, before the rest
                    // of the object is read.
                    if (duration == null) {
                        throw Util.unexpectedNull("duration", "duration", reader)
                    }
                }
                1 -> {
                    startDate = stringAdapter.fromJson(reader)
                    if (startDate == null) {
                        throw Util.unexpectedNull("startDate", "start_date", reader)
                    }
                }
                2 -> {
                    storing = stringAdapter.fromJson(reader)
                    if (storing == null) {
                        throw Util.unexpectedNull("storing", "storing", reader)
                    }
                }
                3 -> {
                    vehicleTypes = nullableListOfStringAdapter.fromJson(reader)
                }
                4 -> {
                    itemCategories = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // These checks run after endObject, so a required key that never appeared is reported as
        // missing, distinct from the explicit-null case above. For example, {"duration":"3"} fails
        // here on start_date.
        if (duration == null) {
            throw Util.missingProperty("duration", "duration", reader)
        }
        if (startDate == null) {
            throw Util.missingProperty("startDate", "start_date", reader)
        }
        if (storing == null) {
            throw Util.missingProperty("storing", "storing", reader)
        }

        return ReservationDetails(
            duration, startDate, storing, vehicleTypes, itemCategories
        )
    }

    override fun toJson(writer: JsonWriter, value: ReservationDetails?) {
        // A top-level null is refused; callers that need null support wrap this adapter with
        // nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        stringAdapter.toJson(writer, value.duration)

        writer.name("start_date")
        stringAdapter.toJson(writer, value.startDate)

        writer.name("storing")
        stringAdapter.toJson(writer, value.storing)

        // The optional fields go through the nullable adapters, which accept a null list or
        // string.
        writer.name("vehicle_types")
        nullableListOfStringAdapter.toJson(writer, value.vehicleTypes)

        writer.name("item_categories")
        nullableStringAdapter.toJson(writer, value.itemCategories)

        writer.endObject()
    }

    /**
     * Describes the adapter for debugging; 40 is only the builder's starting capacity.
     */
    override fun toString(): String {
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("ReservationDetails").append(')')
        }
    }
}
