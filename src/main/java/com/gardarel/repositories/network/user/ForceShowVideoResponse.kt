/*
 * Moshi-mapped response with one required Boolean, carried under the JSON key force_view.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForceShowVideoResponse(
    @Json(name = "force_view")
    val forceShow: Boolean
)
