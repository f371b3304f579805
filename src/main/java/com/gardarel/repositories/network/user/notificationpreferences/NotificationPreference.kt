/*
 * One notification setting exchanged as JSON, with method_type mapped to methodType; only
 * subscribed can change after construction.
 */
package com.gardarel.repositories.network.user.notificationpreferences

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationPreference(
    @Json val name: String,
    @Json(name = "method_type") val methodType: String,
    @Json val category: String,
    @Json val description: String,
    @Json var subscribed: Boolean,
    @Json val editable: Boolean
)
