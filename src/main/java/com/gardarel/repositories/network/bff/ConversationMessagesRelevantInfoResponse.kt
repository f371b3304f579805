/*
 * Wraps ConversationMessagesRelevantInfo under a required relevant_info key.
 */
package com.gardarel.repositories.network.bff

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationMessagesRelevantInfoResponse(
    @Json(name = "relevant_info")
    val relevantInfo: ConversationMessagesRelevantInfo,
)
