/*
 * Request body wrapping the messages to post, plus a client field that defaults to "android".
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RichMessagesPostRequestBody(
    @Json(name = "messages") val messages: List<SingleRichMessagePostBody>,
    val client: String = "android",
)
