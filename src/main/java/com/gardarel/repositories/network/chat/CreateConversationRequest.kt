/*
 * Request body holding user ids, serialized as a users array.
 */
package com.gardarel.repositories.network.chat

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateConversationRequest(
  val users: List<Int>
)
