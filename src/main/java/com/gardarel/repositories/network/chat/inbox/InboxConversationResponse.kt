/*
 * Holds a list of inbox conversations plus an optional cursor that defaults to null when absent.
 */
package com.gardarel.repositories.network.chat.inbox

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InboxConversationResponse (
    @Json(name = "conversations")
    val conversations: List<InboxConversation>,
    @Json(name = "cursor")
    val cursor: String? = null
)
