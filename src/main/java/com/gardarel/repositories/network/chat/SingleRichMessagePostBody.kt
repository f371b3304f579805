/*
 * Request body for posting one rich chat message: content and user_id are required, while
 * message_type, client_reference_id and metadata may be null.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SingleRichMessagePostBody(
    @Json(name = "content") val content: String,
    @Json(name = "user_id") val senderId: Int,
    @Json(name = "message_type") val messageType: String?,
    @Json(name = "client_reference_id") val clientReferenceId: String?,
    @Json(name = "metadata") val metadata: RichMessageMetadata?
)
