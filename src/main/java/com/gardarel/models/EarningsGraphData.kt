/*
 * Maps the earnings graph payload onto immutable Moshi models. The top-level class holds optional
 * missed-earnings reservations, an optional first payout date string, a required count of listings
 * with payout, and optional per-month rows. Each @Json name gives the wire key that the matching
 * JsonAdapter classes read and write.
 */
package com.gardarel.models

import androidx.annotation.Keep
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * firstPayoutDate and monthlyEarnings default to null, which lets their adapter treat those keys
 * as optional. missedEarnings is nullable but has no default. listingsWithPayoutCount is a
 * non-null Int with no default.
 */
@JsonClass(generateAdapter = true)
@Keep
data class EarningsGraphData(

    @Json(name = "missed_earnings")
    val missedEarnings: MissedEarnings?,

    @Json(name = "first_payout_date")
    val firstPayoutDate: String? = null,

    @Json(name = "listings_with_payout_count")
    val listingsWithPayoutCount: Int,

    @Json(name = "monthly_earnings")
    val monthlyEarnings: List<MonthlyEarning>? = null
) {
    @JsonClass(generateAdapter = true)
    @Keep
    data class MissedEarnings(
        @Json(name = "reservations")
        val reservations: List<MissedEarningReservation>
    ) {
        /**
         * No field has a default and none is nullable, so every value must be supplied to build an
         * entry.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class MissedEarningReservation(
            @Json(name = "reservation_id")
            val reservationId: Int,

            @Json(name = "missed_earnings")
            val missedEarnings: Int,

            @Json(name = "created_at")
            val createdAt: String,

            @Json(name = "start_date")
            val startDate: String,

            @Json(name = "status")
            val status: String
        )
    }

    /**
     * Each row is keyed by its month and year Ints and carries three separate Int amounts.
     */
    @JsonClass(generateAdapter = true)
    @Keep
    data class MonthlyEarning(
        @Json(name = "month")
        val month: Int,

        @Json(name = "year")
        val year: Int,

        @Json(name = "processed")
        val processed: Int,

        @Json(name = "pending")
        val pending: Int,

        @Json(name = "missed")
        val missed: Int
    )
}
