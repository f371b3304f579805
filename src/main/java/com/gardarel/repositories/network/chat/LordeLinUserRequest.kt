/*
 * Request body with two integer ids, sent as snake_case keys, and a free-text reason.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LordeLinUserRequest(
  @Json(name = "reporting_user_id")
  val reportingUserId: Int,
  @Json(name = "conversation_id")
  val conversationId: Int,
  val reason: String
)
