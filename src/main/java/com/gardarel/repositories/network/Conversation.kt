/*
 * Describes a conversation between a sender and a recipient for Moshi JSON mapping: participant
 * ids, deletion and unread flags, timestamps kept as plain strings, a message list, and optional
 * read times and admin titles.
 */
package com.gardarel.repositories.network

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * users and the four nullable strings have defaults, so JSON may omit them; every other property
 * must appear and be non-null.
 */
@JsonClass(generateAdapter = true)
data class Conversation(
    val id: Int,
    @Json(name = "sender_id")
    val senderId: Int,
    @Json(name = "recipient_id")
    val recipientId: Int,
    val deleted: Boolean,
    @Json(name = "created_at")
    val createdAt: String,
    @Json(name = "updated_at")
    val updatedAt: String,
    @Json(name = "sender_unread_message")
    val senderUnreadMessage: Boolean,
    @Json(name = "recipient_unread_message")
    val recipientUnreadMessage: Boolean,
    val users: List<Int> = emptyList(),
    @Json(name = "messages")
    val networkMessages: List<NetworkMessage>,
    @Json(name = "sender_read_at")
    val senderReadAt: String? = null,
    @Json(name = "recipient_read_at")
    val recipientReadAt: String? = null,
    @Json(name = "sender_admin_title")
    val senderAdminTitle: String? = null,
    @Json(name = "recipient_admin_title")
    val recipientAdminTitle: String? = null
)
