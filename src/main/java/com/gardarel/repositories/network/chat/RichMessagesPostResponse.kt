/*
 * Models the JSON body answering a rich-message post: lists of failed and succeeded messages,
 * three Boolean flags and a response code, with nested types for each failed entry and its input.
 * Each @Json name maps a wire key onto a property, and @JsonClass(generateAdapter = true) makes
 * Moshi use the matching JsonAdapter classes named after these types.
 */
package com.gardarel.repositories.network.chat

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RichMessagesPostResponse(
    @Json(name = "failed")
    val failedMessageInfoList: List<RichMessagesFailedMessageInfo>?,
    @Json(name = "phone_number")
    val phoneNumber: Boolean?,
    @Json(name = "disintermediation")
    val disintermediation: Boolean?,
    @Json(name = "profane")
    val profane: Boolean?,
    @Json(name = "succeeded")
    val succeededMessages: List<RichMessage>?,
    @Json(name = "responseCode")
    val responseCode: Int?,
) {
    @Keep
    @JsonClass(generateAdapter = true)
    data class RichMessagesFailedMessageInfo(
        @Json(name = "input")
        val input: Input?,
        @Json(name = "message")
        val message: String?,
        @Json(name = "phone_number")
        val phoneNumber: Boolean?,
        @Json(name = "disintermediation")
        val disintermediation: Boolean?,
        @Json(name = "profane")
        val profane: Boolean?,
        @Json(name = "client_reference_id")
        val clientReferenceId: String?
    ) {
        /**
         * content is the only non-nullable property in these types; its adapter throws when the
         * key is missing or null.
         */
        @Keep
        @JsonClass(generateAdapter = true)
        data class Input(
            @Json(name = "content")
            val content: String,
            @Json(name = "message_type")
            val messageType: String?
        )
    }
}
