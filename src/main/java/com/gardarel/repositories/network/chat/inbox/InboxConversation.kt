/*
 * Describes one inbox entry: the nested ConversationData, the other participant as a User, a
 * message preview and the unread state.
 */
package com.gardarel.repositories.network.chat.inbox

import com.gardarel.models.User
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Absent reservation_info and has_active_inquiry keys fall back to null and false. Every other
 * non-null property must be present.
 */
@JsonClass(generateAdapter = true)
data class InboxConversation(
    @Json(name = "conversation")
    val conversationData: ConversationData,
    @Json(name = "last_message_sent_at")
    val lastMessageSentAt: String?,
    @Json(name = "last_read_timestamp")
    val lastReadTimestamp: String?,
    @Json(name = "other_user")
    val otherUser: User,
    @Json(name = "preview")
    val preview: String,
    @Json(name = "reservation_info")
    val reservationInfo: ReservationInfo? = null,
    @Json(name = "unread")
    val unread: Boolean,
    @Json(name = "has_active_inquiry")
    val hasActiveInquiry: Boolean = false
)
