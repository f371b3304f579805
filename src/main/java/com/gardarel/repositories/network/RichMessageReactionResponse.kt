/*
 * Response holding an optional updated rich message under "rich_message" and an optional error
 * text under "error".
 */
package com.gardarel.repositories.network

import androidx.annotation.Keep
import com.gardarel.repositories.network.chat.RichMessage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RichMessageReactionResponse(
    @Json(name = "rich_message") val message: RichMessage?,
    @Json(name = "error") val error: String?,
)
