/*
 * Converts VehiclePriceUpdateBody to and from a JSON object of two required maps from string keys
 * to nullable integers. One map adapter serves both fields, so both maps follow the same key and
 * value rules. fromJson keeps the last value of a repeated key and fails if either map is null or
 * absent. toJson writes default prices before minimum prices.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/** The JSON of a spot types' price update (the vehicle map and price steps of a parking lot draft). */
class VehiclePriceUpdateBodyJsonAdapter(moshi: Moshi) : JsonAdapter<VehiclePriceUpdateBody>() {
    private val options: JsonReader.Options = JsonReader.Options.of("vehicle_default_prices", "vehicle_minimum_prices")

    /**
     * javaObjectType selects the boxed Integer rather than the primitive int, matching the
     * nullable Int? values of the map type.
     */
    private val mapAdapter: JsonAdapter<Map<String, Int?>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Int::class.javaObjectType), emptySet(), "vehicleDefaultPrices")

    override fun fromJson(reader: JsonReader): VehiclePriceUpdateBody {
        var defaults: Map<String, Int?>? = null
        var minimums: Map<String, Int?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: "vehicle_default_prices": {"a": 500, "b": null} yields a map where a is
                // 500 and b is null, while a null map itself throws here.
                0 -> defaults = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicleDefaultPrices", "vehicle_default_prices", reader)
                1 -> minimums = mapAdapter.fromJson(reader) ?: throw Util.unexpectedNull("vehicleMinimumPrices", "vehicle_minimum_prices", reader)
                -1 -> {
                    // Unmatched keys are consumed, name and value, so the loop continues at the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VehiclePriceUpdateBody(
            vehicleDefaultPrices = defaults ?: throw Util.missingProperty("vehicleDefaultPrices", "vehicle_default_prices", reader),
            vehicleMinimumPrices = minimums ?: throw Util.missingProperty("vehicleMinimumPrices", "vehicle_minimum_prices", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: VehiclePriceUpdateBody?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("vehicle_default_prices")
        mapAdapter.toJson(writer, value_.vehicleDefaultPrices)
        writer.name("vehicle_minimum_prices")
        mapAdapter.toJson(writer, value_.vehicleMinimumPrices)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(VehiclePriceUpdateBody)"
}
