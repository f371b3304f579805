/*
 * Holds a chat text message's numeric id and content string, either of which may be absent.
 */
package com.gardarel.repositories.network.chat

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RichTextMessage(
    @Json(name = "id") val messageId: Int?,
    @Json(name = "content") val content: String?
)
