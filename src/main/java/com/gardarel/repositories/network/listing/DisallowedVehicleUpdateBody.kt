/*
 * Holds a listing id and a list of disallowed vehicle type keys; the property
 * disallowedVehicleKeys maps to the disallowed_vehicle_types key.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DisallowedVehicleUpdateBody(

	@Json(name = "listing_id") val listingId: Int,
	@Json(name = "disallowed_vehicle_types") val disallowedVehicleKeys: List<String>

)
