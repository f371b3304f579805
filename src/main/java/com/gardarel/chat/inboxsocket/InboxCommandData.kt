/*
 * Moshi-serialized payload that pairs an action string with a conversation id read from the key
 * conversation_id.
 */
package com.gardarel.chat.inboxsocket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InboxCommandData(
    @Json(name = "action") val action: String,
    @Json(name = "conversation_id") val conversationId: Int
)
