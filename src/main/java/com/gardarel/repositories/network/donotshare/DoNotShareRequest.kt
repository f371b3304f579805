/*
 * Request body with two optional identifiers, written under the JSON keys user_id and
 * anonymous_id.
 */
package com.gardarel.repositories.network.donotshare

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DoNotShareRequest(
  @Json(name = "user_id") val userId: Int? = null,
  @Json(name = "anonymous_id") val anonymousId: String? = null,
)
