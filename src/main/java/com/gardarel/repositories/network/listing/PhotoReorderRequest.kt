package com.gardarel.repositories.network.listing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Request body that lists photo ids in their new order.
 *
 * @param orderedPhotoIds List of photo IDs in the desired order.
 */
@JsonClass(generateAdapter = true)
data class PhotoReorderRequest(
  @Json(name = "photo_ids") val orderedPhotoIds: List<Int>
)
