/*
 * Holds a user id plus key, value and details strings, all required and non-null, sent as a JSON
 * object.
 */
package com.gardarel.repositories.network.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateUserMetadataItem(
    @Json(name = "user_id") val userId: Int,
    @Json(name = "key") val key: String,
    @Json(name = "value") val value: String,
    @Json(name = "details") val details: String
)
