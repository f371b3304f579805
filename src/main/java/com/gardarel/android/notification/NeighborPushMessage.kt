/*
 * Models the payloads of neighbor push messages as a sealed hierarchy: three data classes mapped
 * to JSON by Moshi and a field-less Unknown object. The @JsonClass classes get generated adapters,
 * and @Json maps their snake_case keys onto camelCase properties.
 */
package com.gardarel.android.notification

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
sealed class NeighborPushMessage {
    @JsonClass(generateAdapter = true)
    data class ClientSideEventAdded(
        val type: String,
    ) : NeighborPushMessage()

    /**
     * Every property except photoUrl must be present and non-null in the JSON, while photoUrl
     * falls back to null when the key is absent.
     */
    @JsonClass(generateAdapter = true)
    data class NewMessage(
        @Json(name = "message_id") val messageId: Int,
        @Json(name = "recipient_id") val recipientId: Int,
        @Json(name = "recipient_first_name") val recipientFirstName: String,
        @Json(name = "recipient_last_name") val recipientLastName: String,
        @Json(name = "recipient_profile_photo_url") val recipientProfilePhotoUrl: String,
        @Json(name = "sender_id") val senderId: Int,
        @Json(name = "sender_first_name") val senderFirstName: String,
        @Json(name = "sender_last_name") val senderLastName: String,
        @Json(name = "conversation_id") val conversationId: Int,
        @Json(name = "sender_profile_photo_url") val senderProfilePhotoUrl: String,
        val title: String,
        val body: String,
        @Json(name = "photo_url") val photoUrl: String? = null,
    ) : NeighborPushMessage()

    /**
     * Only photo_url is optional here, and every other key must carry a value.
     */
    @JsonClass(generateAdapter = true)
    data class NewReservation(
        val title: String,
        val body: String,
        @Json(name = "reservation_id") val reservationId: Int,
        @Json(name = "photo_url") val photoUrl: String? = null,
    ) : NeighborPushMessage()

    object Unknown : NeighborPushMessage()
}
