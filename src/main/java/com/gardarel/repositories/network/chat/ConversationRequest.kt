/*
 * A Moshi request body for a message, with snake_case JSON keys. client defaults to "android".
 * With Moshi's default settings, a null messageType or metadata is left out of the output.
 */
package com.gardarel.repositories.network.chat

import com.gardarel.repositories.network.NetworkMessageMetadata
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationRequest(
    val content: String,
    @Json(name = "user_id")val senderId: Int,
    @Json(name = "message_type")val messageType: String?,
    @Json(name = "metadata")val metadata: NetworkMessageMetadata?,
    @Json(name = "is_inquiry_companion_msg")val isInquiryCompanionMessage: Boolean,
    val client: String = "android"
)
