/*
 * One reaction on a chat message: the reacting user's id and the reaction string, both defaulting
 * to null.
 */
package com.gardarel.repositories.network.chat

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RichMessageReaction(
    @Json(name = "user_id")
    val userId: Int? = null,
    @Json(name = "reaction")
    val reaction: String? = null
)
