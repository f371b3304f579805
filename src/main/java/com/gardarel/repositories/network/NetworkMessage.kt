package com.gardarel.repositories.network

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi

@Keep
@JsonClass(generateAdapter = true)
data class NetworkMessage(
    @Json(name = "id")
    @SerializedName("id")
    val id: Int,

    @Json(name = "content")
    @SerializedName("content")
    val content: String,

    @Json(name = "conversation_id")
    @SerializedName("conversation_id")
    val conversationId: Int,

    @Json(name = "user_id")
    @SerializedName("user_id")
    val userId: Int,

    @Json(name = "deleted")
    @SerializedName("deleted")
    val deleted: Boolean,

    @Json(name = "created_at")
    @SerializedName("created_at")
    val createdAt: String,

    @Json(name = "updated_at")
    @SerializedName("updated_at")
    val updatedAt: String,

    @Json(name = "metadata")
    @SerializedName("metadata")
    val metadataString: String?,

    @Json(name = "message_type")
    @SerializedName("message_type")
    val messageType: String?
) {
    /**
     * Parsed on each access, so the message holds no state beyond its fields (the cache rebuilds it
     * with Gson); "metadata" arrives as a JSON-encoded string, not as a nested object.
     */
    val metadata: NetworkMessageMetadata? get() =
        // If the metadata string is not null, parse it and return the result
        // or null if that parsing was unsuccessful for whatever reason
        metadataString?.let {
            // Any exception is swallowed here, including a type mismatch inside otherwise valid
            // JSON.
            try { Moshi.Builder().build().adapter(NetworkMessageMetadata::class.java).fromJson(it) }
            catch (e: Exception) { null }
        }
    /**
     * Passes the parsed metadata, so an absent or unparseable metadata string ends up null in the
     * body.
     */
    fun toUpdateBody() = NetworkMessageUpdateBody(id, content, conversationId, userId, deleted, createdAt, updatedAt, metadata, messageType)
}
