/*
 * Moshi-serialized identifier carrying a channel name, a user id, an access token and a version
 * that defaults to 2 when omitted.
 */
package com.gardarel.chat.inboxsocket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InboxCommandIdentifier(
    @Json(name = "channel") val channel: String,
    @Json(name = "user_id") val userId: Int,
    @Json(name = "accessToken") val accessToken: String,
    @Json(name = "version") val version: Int = 2
)
