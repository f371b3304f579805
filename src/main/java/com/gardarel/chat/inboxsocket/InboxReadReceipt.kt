package com.gardarel.chat.inboxsocket

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Data class to represent a read receipt for a chat user for a conversation.
 */
@JsonClass(generateAdapter = true)
@Keep
data class InboxReadReceipt(
    @Json(name = "user_id") val userId: Int,
    @Json(name = "read_at") val readAt: String
)
