/*
 * Describes a referral record that a Moshi-generated adapter decodes from JSON, with the @Json
 * names mapping snake_case keys onto properties. Status is kept as raw text.
 * ReferralStatus.fromString turns it into an enum only when it exactly matches one constant's
 * value.
 */
package com.gardarel.models

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Referral(
    val id: Int,
    @Json(name = "user_id") val userId: Int,
    @Json(name = "recipient_id") val recipientId: Int?,
    val status: String,
    val email: String?,
    @Json(name = "created_at") val createdAt: String,
    @Json(name = "updated_at") val updatedAt: String,
    val note: String?,
    @Json(name = "phone_number") val phoneNumber: String?,
    val deleted: Boolean,
    @Json(name = "paid_out_at") val paidOutAt: String?,
    @Json(name = "payout_denied") val payoutDenied: Boolean,
    @Json(name = "inviter_payout") val inviterPayout: Int,
    @Json(name = "invitee_payout") val inviteePayout: Int,
) {
    enum class ReferralStatus(val value: String) {
        Sent("Sent"),
        Viewed("Viewed"),
        Registered("Registered"),
        /**
         * The wire text is "Listing_started", not the constant name, so lookups must go through
         * value.
         */
        ListingStarted("Listing_started"),
        Listed("Listed"),
        ListingFulfilled("Listing_fulfilled"),
        RentalFulfilled("Rental_fulfilled"),
        None("None");

        companion object {
            /**
             * Matching is exact and case-sensitive. "Listing_started" gives ListingStarted, but
             * "Listing_Started" or an empty string falls to else and throws
             * IllegalArgumentException with no message.
             */
            fun fromString(value: String): ReferralStatus =
                when (value) {
                    Sent.value -> Sent
                    Viewed.value -> Viewed
                    Registered.value -> Registered
                    ListingStarted.value -> ListingStarted
                    Listed.value -> Listed
                    ListingFulfilled.value -> ListingFulfilled
                    RentalFulfilled.value -> RentalFulfilled
                    None.value -> None
                    else -> throw IllegalArgumentException()
                }
        }
    }
}
