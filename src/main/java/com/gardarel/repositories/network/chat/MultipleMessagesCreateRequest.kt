/*
 * Request body carrying several conversation messages at once; `include_raw` defaults to true and
 * `client` defaults to "android".
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MultipleMessagesCreateRequest(
    @Json(name = "messages")
    val messages: List<ConversationRequest>,
    @Json(name = "include_raw")
    val includeRaw: Boolean = true,
    val client: String = "android",
)
