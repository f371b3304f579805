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
     * Computed once on first read. canStoreVehicle is a val, so the result cannot go stale.
     */
    val cannotStoreVehicle: Boolean get() = !(canStoreVehicle)
}
