/*
 * Holds the details of a review prompt for a listing, which Moshi reads from JSON and Android can
 * pass between components as a Parcelable.
 */
package com.gardarel.neighborutils.reviews

import android.os.Parcelable
import androidx.annotation.Keep
import com.gardarel.repositories.network.review.ExternalReviewUrlResponse
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * Only listingId and screenName must be non-null. reservationId has no default, so Kotlin callers
 * must pass it, yet JSON without that key still gives null through the adapter.
 */
@Keep
@Parcelize
@JsonClass(generateAdapter = true)
data class ReviewPromptData(
    @Json(name = "host_name") val hostName: String? = null,
    @Json(name = "host_id") val hostId: Int? = null,
    @Json(name = "listing_id") val listingId: Int,
    @Json(name = "screenName") val screenName: String,
    @Json(name = "listing_photo_url") val listingPhotoUrl: String? = null,
    @Json(name = "profile_photo_url") val profilePhotoUrl: String? = null,
    @Json(name = "prompt_title") val promptTitle: String? = null,
    @Json(name = "jump_to_external_prompt") val jumpToExternalPrompt: Boolean? = false,
    @Json(name = "external_prompt_data") val externalPromptUrlResponse: ExternalReviewUrlResponse? = null,
    @Json(name = "reservation_id") val reservationId: Int?
) : Parcelable
