/*
 * Moshi-serialized command message with a command name, an identifier string and an optional data
 * string that defaults to null.
 */
package com.gardarel.chat.inboxsocket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InboxCommand(
    @Json(name = "command") val command: String,
    @Json(name = "identifier") val identifier: String,
    @Json(name = "data") val data: String? = null
)
