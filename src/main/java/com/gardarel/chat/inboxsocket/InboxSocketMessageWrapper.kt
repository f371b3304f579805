package com.gardarel.chat.inboxsocket

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/*
Wrapper for a chat message received over a web socket
subscribed to for a logged-in user at an inbox level
 */
@JsonClass(generateAdapter = true)
@Keep
data class InboxSocketMessageWrapper(
    @Json(name = "message") val socketMessage: InboxSocketMessage?,
    @Json(name = "type") val type: String?,
    val identifier: String?,
)
