/*
 * Wraps the list of SpotType values read from the spot_types key.
 */
package com.gardarel.repositories.network.listing

import uu.Json
import uu.JsonClass

@JsonClass(generateAdapter = true)
data class DraftVehicleSpotTypeResponse(

	@Json(name = "spot_types")
	val spotTypes: List<SpotType>

)
