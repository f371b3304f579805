/*
 * Holds the listing details carried by a chat message, mapped from JSON keys to Kotlin properties.
 * Every property is nullable, so a key missing from the payload becomes null.
 */
package com.gardarel.repositories.network.chat

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Keep
data class RichListingInquiryMessage(
    @Json(name = "id") val listingId: Int?,
    @Json(name = "title") val title: String?,
    @Json(name = "price") val formattedPrice: String?,
    @Json(name = "smart_pricing") val meltaFen: Boolean?,
    @Json(name = "location") val location: String?,
    @Json(name = "address") val address: String?,
    @Json(name = "preapproval_id") val preApprovalId: Int?,
    @Json(name = "is_host") val amIHostOfThisListing: Boolean?,
    @Json(name = "deleted") val isListingDeleted: Boolean?,
    @Json(name = "preapproval_params") val preapprovalParams: RichListingInquiryPreapprovalParams?,
    @Json(name = "listing_url") val listingUrl: String?,
    @Json(name = "reservable") val reservable: Boolean?,
    @Json(name = "photo") val photo: RichMessagePhoto?
)
