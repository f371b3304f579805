/*
 * Holds the data of a review chat message: the host user, the reservation, renter and listing ids,
 * a listing photo and the review itself, all nullable.
 */
package com.gardarel.repositories.network.chat

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@Keep
@JsonClass(generateAdapter = true)
data class RichReviewMessage(
    @Json(name = "host") val host: RichMessageUser?,
    @Json(name = "reservation_id") val reservationId: Int?,
    @Json(name = "renter_id") val renterId: Int?,
    @Json(name = "listing_id") val listingId: Int?,
    @Json(name = "listing_photo") val listingPhoto: RichMessagePhoto?,
    @Json(name = "review") val review: RichMessageReview?
)
