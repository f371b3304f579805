package com.gardarel.repositories.network.search

import com.squareup.moshi.JsonClass

/**
 * The [center][SearchResult.center] of a search area.
 */
@JsonClass(generateAdapter = true)
data class Center(
    val lat: Double,
    val long: Double
)
