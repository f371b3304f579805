/*
 * Declares ClientSideEvent, whose JSON keys differ from property names where @Json gives one.
 */
package com.gardarel.repositories.network.analytics

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * eventProperties alone has a default, so only it may be absent from the JSON.
 */
@JsonClass(generateAdapter = true)
data class ClientSideEvent(
    val id: Int,
    @Json(name = "user_id") val userId: Int,
    @Json(name = "event_name") val eventName: String,
    @Json(name = "event_properties") val eventProperties: Map<String, String>? = null,
    val platform: String,
    val fired: Boolean,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "updated_at") val updatedAt: String
)
