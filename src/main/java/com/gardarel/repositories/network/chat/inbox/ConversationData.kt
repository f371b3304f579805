/*
 * Holds one conversation record decoded from JSON, with each property bound to its snake_case key
 * by @Json. ConversationDataJsonAdapter reads and writes it, and InboxConversation nests it under
 * the "conversation" key.
 */
package com.gardarel.repositories.network.chat.inbox

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Non-null properties without a default must be present in the JSON. recipientReadAt,
 * senderAdminTitle and senderReadAt fall back to null when their keys are absent.
 */
@JsonClass(generateAdapter = true)
data class ConversationData(
    @Json(name = "created_at")
    val createdAt: String,
    @Json(name = "deleted")
    val deleted: Boolean,
    @Json(name = "id")
    val id: Int,
    @Json(name = "last_message_sent_at")
    val lastMessageSentAt: String,
    @Json(name = "recipient_admin_title")
    val recipientAdminTitle: String?,
    @Json(name = "recipient_id")
    val recipientId: Int,
    @Json(name = "recipient_read_at")
    val recipientReadAt: String? = null,
    @Json(name = "recipient_unread_message")
    val recipientUnreadMessage: Boolean,
    @Json(name = "sender_admin_title")
    val senderAdminTitle: String? = null,
    @Json(name = "sender_id")
    val senderId: Int,
    @Json(name = "sender_read_at")
    val senderReadAt: String? = null,
    @Json(name = "sender_unread_message")
    val senderUnreadMessage: Boolean,
    @Json(name = "updated_at")
    val updatedAt: String
)
