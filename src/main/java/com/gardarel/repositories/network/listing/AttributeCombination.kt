package com.gardarel.repositories.network.listing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class AttributeCombination(
    @Json(name = "can_store_vehicle")
    val canStoreVehicle: Boolean,
    val exposure: String? = null,
): Serializable {
    /**
     * Read from canStoreVehicle each time (a cached copy read back by Gson has no lazy delegate to fill).
     */
    val cannotStoreVehicle: Boolean get() = !(canStoreVehicle)
}
