/*
 * Holds the listing id and user id from a preapproval_params object, both nullable.
 */
package com.gardarel.repositories.network.chat

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RichListingInquiryPreapprovalParams(
    @Json(name = "listing_id") val listingId: Int?,
    @Json(name = "user_id") val renterId: Int?
)
