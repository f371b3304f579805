/*
 * Models incoming notifications as a closed set of variants picked by a JSON "type" label:
 * "new_message" gives NewMessage, "new_reservation" gives NewReservation, and an unrecognized
 * label gives Unknown. Json annotations map the snake_case keys onto the camelCase properties.
 */
package com.gardarel.android.notification

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dev.zacsweers.moshisealed.annotations.DefaultObject
import dev.zacsweers.moshisealed.annotations.TypeLabel

@JsonClass(
    generateAdapter = true,
    generator = "sealed:type",
)
sealed class NeighborNotification {

    @JsonClass(generateAdapter = true)
    @TypeLabel(label = "new_message")
    data class NewMessage(
        @Json(name = "conversation_id") val conversationId: Int,
        val title: String,
        val body: String,
        @Json(name = "message_id") val messageId: Int,
    ) : NeighborNotification()

    @JsonClass(generateAdapter = true)
    @TypeLabel(label = "new_reservation")
    data class NewReservation(
        val title: String,
        val body: String,
        @Json(name = "reservation_id") val reservationId: Int,
    ) : NeighborNotification()

    /**
     * Carries no fields, so any payload under an unrecognized label is dropped.
     */
    @DefaultObject
    object Unknown : NeighborNotification()
}
