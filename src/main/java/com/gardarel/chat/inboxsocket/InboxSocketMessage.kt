package com.gardarel.chat.inboxsocket

import androidx.annotation.Keep
import com.gardarel.repositories.network.chat.RichMessage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Represents a chat message received over a web socket subscribed to for a logged-in user at an
 * inbox level
 */
@JsonClass(generateAdapter = true)
@Keep
data class InboxSocketMessage(
    @Json(name = "message") val newlyPostedRichMessage: RichMessage? = null,
    @Json(name = "updated_message") val updatedRichMessage: RichMessage? = null,
    val typing: Int? = null,
    @Json(name = "read") val readReceipt: InboxReadReceipt? = null,
    @Json(name = "conversation_id") val conversationId: Int? = null,
)
