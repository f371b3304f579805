/*
 * Request body holding a variation's quantity and a list of target status strings.
 */
package com.gardarel.repositories.network.listing

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EditVariationQuantityBody(
  @Json(name = "quantity") val quantity: Int,
  @Json(name = "statuses") val targetStatuses: List<String>,
)
