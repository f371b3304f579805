/*
 * A titled group of notification settings, sitting between a method above and its individual
 * preferences below.
 */
package com.gardarel.repositories.network.user.notificationpreferences

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationPreferenceCategory(
    @Json val title: String,
    @Json val notifications: List<NotificationPreference>
)
