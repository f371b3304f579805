/*
 * A list of archived conversation ids and a required boolean flag, both mapped from snake_case
 * JSON keys.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ConversationsArchiveResponse(
  @Json(name = "archived_conversation_ids") val archivedConversationIds: List<Int>,
  @Json(name = "some_conversations_not_archived") val someConversationsNotArchived: Boolean,
)
