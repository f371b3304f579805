package com.gardarel.repositories.network.listing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Prices in cents keyed by spot size ("10X20").
 */
@JsonClass(generateAdapter = true)
data class VehiclePriceUpdateBody(
    @Json(name = "vehicle_default_prices")
    val vehicleDefaultPrices: Map<String, Int?>,
    @Json(name = "vehicle_minimum_prices")
    val vehicleMinimumPrices: Map<String, Int?>,
)
