/*
 * A titled, described entry at the top of the preference tree, holding categories that in turn
 * hold individual preferences.
 */
package com.gardarel.repositories.network.user.notificationpreferences

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationPreferenceMethod(
    @Json val title: String,
    @Json val description: String,
    @Json val categories: List<NotificationPreferenceCategory>
)
