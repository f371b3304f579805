/*
 * Models the reply to a message post: a list of failed entries, a list of succeeded entries and a
 * phone_number flag. All three are nullable, so any of them may be absent. Failed entries echo the
 * submitted input; succeeded entries may carry a raw message.
 */
package com.gardarel.repositories.network.chat

import androidx.annotation.Keep
import com.gardarel.repositories.network.NetworkMessage
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class PostMessageResponseBody(
    @Json(name = "failed")
    val failedMessageInfoList: List<FailedMessageInfo>?,
    @Json(name = "phone_number")
    val phoneNumber: Boolean?,
    @Json(name = "succeeded")
    val succeededMessageInfoList: List<SucceededMessageInfo>?
) {
    /**
     * Unlike the outer class, every property here is non-null, so a failed entry missing any of
     * these keys cannot be parsed.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class FailedMessageInfo(
        @Json(name = "input")
        val input: Input,
        @Json(name = "message")
        val message: String,
        @Json(name = "phone_number")
        val phoneNumber: Boolean,
        @Json(name = "success")
        val success: Boolean
    ) {
        /**
         * message_type and metadata are typed Any?, so whatever JSON shape arrives (map, list,
         * string, number or boolean) is kept untyped.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class Input(
            @Json(name = "content")
            val content: String,
            @Json(name = "message_type")
            val messageType: Any?,
            @Json(name = "metadata")
            val metadata: Any?
        )
    }

    @JsonClass(generateAdapter = true)
    @Keep
    data class SucceededMessageInfo(
        @Json(name = "raw_message")
        val rawMessage: NetworkMessage?
    )
}
