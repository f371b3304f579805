/*
 * Holds the JSON body of a message update; each property carries the same snake_case key under
 * both Moshi and Gson annotations, so both libraries use identical names.
 */
package com.gardarel.repositories.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Keep protects the class from removal or renaming by code shrinking; only metadata and
 * messageType are nullable, so only they may be null or absent in Moshi input.
 */
@Keep
@JsonClass(generateAdapter = true)
data class NetworkMessageUpdateBody(
    @Json(name = "id") @SerializedName("id") val id: Int,
    @Json(name = "content") @SerializedName("content") val content: String,
    @Json(name = "conversation_id") @SerializedName("conversation_id") val conversationId: Int,
    @Json(name = "user_id") @SerializedName("user_id") val userId: Int,
    @Json(name = "deleted") @SerializedName("deleted") val deleted: Boolean,
    @Json(name = "created_at") @SerializedName("created_at") val createdAt: String,
    @Json(name = "updated_at") @SerializedName("updated_at") val updatedAt: String,
    @Json(name = "metadata") @SerializedName("metadata") val metadata: NetworkMessageMetadata?,
    @Json(name = "message_type") @SerializedName("message_type") val messageType: String?,
)
