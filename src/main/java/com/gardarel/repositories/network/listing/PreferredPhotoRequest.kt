package com.gardarel.repositories.network.listing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request naming a preferred photo by its id.
 *
 */
@JsonClass(generateAdapter = true)
data class PreferredPhotoRequest(
    @Json(name = "photo_id")
    val photoId: String,
)
