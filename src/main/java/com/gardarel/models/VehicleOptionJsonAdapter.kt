/*
 * Reads and writes a VehicleOption as a JSON object through Moshi. The field adapters are looked
 * up once, at construction. fromJson matches each name against a fixed option table, collects the
 * values in locals and builds the model after the loop. toJson writes all five keys in a fixed
 * order.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class VehicleOptionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<VehicleOption>() {
    /**
     * The index order here is the contract for the when branches in fromJson: position 0 is key, 4
     * is required_additional_info, and selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key",
        "display_names",
        "icons",
        "minimum_dimension",
        "required_additional_info"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "key")

    private val vehicleDisplayNamesAdapter: JsonAdapter<VehicleDisplayNames> = moshi.adapter(
        VehicleDisplayNames::class.java, emptySet(), "displayNames")

    private val vehicleIconsAdapter: JsonAdapter<VehicleIcons> = moshi.adapter(
        VehicleIcons::class.java, emptySet(), "icons")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "minimumDimension")

    /**
     * The element type is erased at runtime, so List<String> is built as a parameterized type for
     * the lookup.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "requiredFields")

    override fun fromJson(reader: JsonReader): VehicleOption {
        var key: String? = null
        var displayNames: VehicleDisplayNames? = null
        var icons: VehicleIcons? = null
        var minimumDimension: Int? = null
        var requiredFields: List<String>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key present with a JSON null fails here at once, unlike a key that is simply
                // absent, which is reported after the loop.
                0 -> key = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("key", "key", reader)
                1 -> displayNames = vehicleDisplayNamesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayNames", "display_names", reader)
                2 -> icons = vehicleIconsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("icons", "icons", reader)
                // Only minimum_dimension accepts an explicit null, which leaves it null as if the
                // key were missing.
                3 -> minimumDimension = nullableIntAdapter.fromJson(reader)
                // An explicit null list throws here, yet an absent required_additional_info later
                // becomes an empty list.
                4 -> requiredFields = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requiredFields", "required_additional_info", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // After the object closes, a missing key, display_names or icons throws a missing-property
        // error. If a name repeats, the last value read wins.
        reader.endObject()

        // Arguments from json
        return VehicleOption(
            key = key ?: throw Util.missingProperty("key", "key", reader),
            displayNames = displayNames ?: throw Util.missingProperty("displayNames", "display_names", reader),
            icons = icons ?: throw Util.missingProperty("icons", "icons", reader),
            minimumDimension = minimumDimension,
            requiredFields = requiredFields ?: listOf()
        )
    }


    override fun toJson(writer: JsonWriter, value_: VehicleOption?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("key")
        stringAdapter.toJson(writer, value_.key)

        writer.name("display_names")
        vehicleDisplayNamesAdapter.toJson(writer, value_.displayNames)

        writer.name("icons")
        vehicleIconsAdapter.toJson(writer, value_.icons)

        // minimumDimension may be null and is passed to the Int adapter unchanged.
        writer.name("minimum_dimension")
        nullableIntAdapter.toJson(writer, value_.minimumDimension)

        writer.name("required_additional_info")
        listOfStringAdapter.toJson(writer, value_.requiredFields)

        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(VehicleOption)"
    }
}
