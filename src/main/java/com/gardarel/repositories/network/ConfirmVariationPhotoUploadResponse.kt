/*
 * Response carrying a required integer quantity and a required Photo, both read from JSON.
 */
package com.gardarel.repositories.network

import com.gardarel.models.Photo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConfirmVariationPhotoUploadResponse(
    @Json(name = "quantity")
    val quantity: Int,
    @Json(name = "photo")
    val photo: Photo
)
