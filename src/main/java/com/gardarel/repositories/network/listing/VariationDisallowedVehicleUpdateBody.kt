/*
 * Request payload pairing a list of listing config ids with lists of disallowed vehicle type keys
 * and statuses, under snake_case JSON names.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VariationDisallowedVehicleUpdateBody(
        @param:Json(name = "listing_config_ids") val variationIds: List<Int>,
        @param:Json(name = "disallowed_vehicle_types") val disallowedVehicleKeys: List<String>,
        @param:Json(name = "statuses") val statuses: List<String>
)
