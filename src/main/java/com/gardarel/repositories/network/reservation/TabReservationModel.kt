/*
 * Holds one reservation as decoded from a JSON object by a Moshi-generated adapter, keeping most
 * server fields as nullable raw strings, flags and lists. Two values are derived from the raw
 * data: the reservation price, parsed once at construction from its dollar text into Money, and
 * the booking status, resolved from the status name through ListingStatusRegistry each time it is
 * read.
 */
package com.gardarel.repositories.network.reservation

import app.approval.ValreBexOption
import app.approval.findMetadatum
import com.gardarel.models.AdjustedFee
import com.gardarel.models.BookingStatus
import com.gardarel.models.ListingFee
import com.gardarel.models.ListingStatusRegistry
import com.gardarel.models.Photo
import com.gardarel.repositories.network.reservationmetadatum.ReservationMetadatum
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import app.models.Money

@JsonClass(generateAdapter = true)
data class TabReservationModel(
    val id: Int,
    @Json(name = "user_id") val userId: Int,
    @Json(name = "listing_id") val listingId: Int,
    @Json(name = "start_date") val mStartDate: String?,
    @Json(name = "end_date") val mEndDate: String?,
    // This is a string representation of a double dollar value
    @Json(name = "price_at_reservation") val mPriceAtReservationDollars: String?,
    @Json(name = "first_charge_amount") val mFirstChargeAmountDollars: String?,
    val total: String?,
    @Json(name = "created_at") val createdAt: String?,
    @Json(name = "updated_at") val updatedAt: String?,
    @Json(name = "status") val mStatus: String,
    val extended: Boolean?,
    @Json(name = "nonterminal_monthly") val nonterminalMonthly: Boolean?,
    @Json(name = "host_new_unread_new_reservation") val hostNewUnreadNewReservation: Boolean?,
    @Json(name = "host_new_unread_canceled_reservation") val hostNewUnreadCanceledReservation: Boolean?,
    @Json(name = "renter_new_reservation_status_update") val renterNewReservationStatusUpdate: Boolean?,
    @Json(name = "six_hour_warn") val sixHourWarn: Boolean?,
    @Json(name = "twelve_hour_warn") val twelveHourWarn: Boolean?,
    @Json(name = "last_hour_warn") val lastHourWarn: Boolean?,
    @Json(name = "eviction_request") val evictionRequest: Boolean?,
    @Json(name = "eviction_reason") val evictionReason: String?,
    @Json(name = "eviction_confirmed") val evictionConfirmed: Boolean?,
    @Json(name = "eviction_confirmation_security_code") val evictionConfirmationSecurityCode: String?,
    @Json(name = "weeks_notice_notification") val weeksNoticeNotification: Boolean?,
    @Json(name = "moved_out_confirmed_by_renter") val movedOutConfirmedByRenter: Boolean?,
    @Json(name = "moved_out_confirmed_by_host") val movedOutConfirmedByHost: Boolean?,
    @Json(name = "extension_security_code") val extensionSecurityCode: String?,
    @Json(name = "extension_security_code_created_at") val extensionSecurityCodeCreatedAt: String?,
    val storing: String?,
    @Json(name = "ten_minute_notify") val tenMinuteNotify: Boolean?,
    @Json(name = "ten_hour_warn") val tenHourWarn: Boolean?,
    @Json(name = "eighteen_hour_warn") val eighteenHourWarn: Boolean?,
    @Json(name = "external_id") val externalId: String?,
    @Json(name = "parking_space_id") val parkingSpaceId: String?,
    val photos: List<Photo>?,
    @Json(name = "unread_message_count") val unreadMessageCount: Int?,
    @Json(name = "renewal_date") val mRenewalDate: String?,
    @Json(name = "reservation_metadata") val reservationMetadata: List<ReservationMetadatum>?,
    val fees: List<ListingFee>?,
    @Json(name = "adjusted_fees") val adjustedFees: List<AdjustedFee>?,
    @Json(name = "storing_display") val storingDisplay: String?,
    @Json(name = "parking_space_label") val parkingSpaceLabel: String?,
    @Json(name = "blueprint_listing_id") val blueprintListingId: String?
) {
    // This is computed once, when the object is built. The dollar text is parsed, multiplied by
    // 100 and rounded to the nearest whole number before it is passed to Money, so "12.345"
    // becomes 1234.5 and then 1235. Null or non-numeric text such as "abc" yields null instead of
    // throwing.
    val priceAtReservation: Money? = mPriceAtReservationDollars
        ?.toDoubleOrNull()
        ?.let { Money(Math.round(it * 100).toInt()) }

    init {
        mFirstChargeAmountDollars?.toDoubleOrNull()
    }

    private val lazyFirstMetadatumValue: String? by lazy {
        reservationMetadata?.findMetadatum(ValreBexOption.ExpectedDuration.instance)?.value
    }

    // This is resolved on every read rather than stored, so a status name missing from
    // ListingStatusRegistry.statusesByName only shows up here, as an IllegalArgumentException
    // naming the status and the reservation id. Callers that read state on unvalidated data must
    // expect that exception.
    val state: BookingStatus
        get() = ListingStatusRegistry.statusesByName[mStatus]
            ?: throw IllegalArgumentException("Unknown reservation state: $mStatus for reservation $id")
}
