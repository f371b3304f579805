/*
 * Payload of a subscribe command; conversationId is serialized as "conversation_id" under both
 * Gson and Moshi, and version defaults to 2.
 */
package com.gardarel.chat

import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json

data class ChatSubscriptionRequest constructor(
    val channel: String,
    @SerializedName("conversation_id")
    @Json(name = "conversation_id")
    val conversationId: Int,
    val accessToken: String,
    val uid: String,
    val version: Int = 2
) : SubscriptionRequest()
