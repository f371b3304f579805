/*
 * Holds a conversation id plus sender and recipient user data, each with a user id and an optional
 * default response; Moshi generates the JSON adapters.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ChatDefaultResponseData(
  @Json(name = "conversation_id")
  val conversationId: Int,
  val sender: ChatDefaultResponseUserData,
  val recipient: ChatDefaultResponseUserData,
) {

  @JsonClass(generateAdapter = true)
  data class ChatDefaultResponseUserData(
    @Json(name = "user_id") val userId: Int,
    @Json(name = "default_response") val defaultResponse: String?,
  )
}
