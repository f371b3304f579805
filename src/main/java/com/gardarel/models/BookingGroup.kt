/*
 * Models one booking group decoded from JSON under the Moshi names and passed between Android
 * components as a Parcelable. The constructor keeps the payload's raw strings. Derived properties
 * turn those strings into typed values: status and booking type are matched against enum keys,
 * with Unknown as the fallback, and dates are parsed through DateFormatter when first read.
 * Properties marked IgnoredOnParcel are left out of the parcel, so after unparceling they are
 * rebuilt from the constructor values. needsAttention combines type, status and the viewer's role.
 */
package com.gardarel.models

import android.os.Parcelable
import androidx.annotation.Keep
import com.gardarel.listings.questionnaire.spacetraceeducation.DateFormatter
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import org.joda.time.DateTime

@Parcelize
@Serializable
@JsonClass(generateAdapter = true)
@Keep
data class BookingGroup(
    @Json(name = "charge_info") val bookingGroupChargeInfo: BookingGroupChargeInfo?,
    @Json(name = "collapsed_ids") val collapsedIds: List<Int>?,

    @Json(name = "conversation_id")
    val conversationId: Int?,

    @Json(name = "duration")
    val duration: String?,

    @Json(name = "end_date")
    val mEndDate: String?,

    @Json(name = "expires_at")
    val mExpiresAt: String?,

    @Json(name = "is_renter")
    val isRenter: Boolean?,
    @Json(name = "payout_info") val payoutInfo: BookingGroupPayoutInfo?,
    @Json(name = "renter_name") val renterName: String?,
    @Json(name = "reservations") val reservationBookings: List<Booking>?,
    @Json(name = "inquiries") val inquiryBookings: List<Booking>?,

    @Json(name = "resource_key")
    val resourceKey: String?,
    @Json(name = "resource_path") val resourcePath: String?,
    @Json(name = "start_date")
    val mStartDate: String?,
    @Json(name = "status")
    val mStatus: String?,

    @Json(name = "raw_status")
    val mRawStatus: String?,
    @Json(name = "transaction_id")
    val bookingGroupTransactionId: Int?,

    @Json(name = "booking_type")
    val mBookingType: String?
) : Parcelable {

    /**
     * True only when collapsedIds has exactly one entry; a null list counts as zero, so it gives
     * false.
     */
    @IgnoredOnParcel
    val containsSingleBooking : Boolean = (collapsedIds?.size ?: 0 ) == 1

    // Reservations followed by inquiries, keeping the first booking for each id
    @IgnoredOnParcel
    val combinedBookings : List<Booking> = ((reservationBookings ?: emptyList()) + (inquiryBookings ?: emptyList()))
        .distinctBy { it.id }

    /**
     * A null isRenter gives false here, and the PreApproved branch of needsAttention needs
     * isRenter to be true, so with null neither the host nor the renter condition holds.
     */
    @IgnoredOnParcel
    val isHost: Boolean by lazy { isRenter == false }

    /**
     * Compares mStatus exactly and case-sensitively with each key, so "Pre approved" maps to
     * PreApproved, while "pre_approved" or null falls to Unknown.
     */
    @IgnoredOnParcel
    val status: BookingGroupStatus by lazy { BookingGroupStatus.values().find { it.key == mStatus }
            ?: BookingGroupStatus.Unknown
    }

    /**
     * Gives null when BookingStatusGroups.byRawStatus has no entry for the raw status; a missing
     * raw status is looked up as an empty string.
     */
    val reservationStatus: ReservationStatus? by lazy { BookingStatusGroups.byRawStatus[mRawStatus ?: ""] }

    @IgnoredOnParcel
    val bookingType: BookingType by lazy { BookingType.values().find { it.key == mBookingType }
            ?: BookingType.Unknown
    }

    /**
     * A null string gives null without calling the parser, and parsing waits until the first read.
     */
    @IgnoredOnParcel
    val startDate: DateTime? by lazy { if (mStartDate == null) null else DateFormatter.parseDateTime(mStartDate) }

    @IgnoredOnParcel
    val endDate: DateTime? by lazy { if (mEndDate == null) null else DateFormatter.parseDateTime(mEndDate) }

    @IgnoredOnParcel
    val expiresAt: DateTime? by lazy { if (mExpiresAt == null) null else DateFormatter.parseDateTime(mExpiresAt) }


    /**
     * For example, a PreApproved inquiry needs attention only for the renter, a Request
     * reservation only for the host, and an Unknown booking type never.
     */
    @IgnoredOnParcel
    val needsAttention: Boolean by lazy {
        val needsAction = when (bookingType) {
            BookingType.Reservation -> when (status) {
                BookingGroupStatus.Request -> isHost
                else -> false
            }
            BookingType.Inquiry -> when (status) {
                BookingGroupStatus.Inquiry -> true
                BookingGroupStatus.PreApproved -> isRenter == true
                else -> false
            }
            else -> false
        }

        needsAction
    }
    
    /**
     * Request is not included, so a pending request returns false.
     */
    fun isApprovedOrActiveReservation(): Boolean =
        status == BookingGroupStatus.Active || status == BookingGroupStatus.Approved

    enum class BookingType(val key: String) {
        Reservation("reservation"),
        Inquiry("inquiry"),
        Unknown("Unknown")
    }

    /**
     * key is the wire value matched against mStatus, and label is display text; PreApproved shares
     * the "Inquiry" label. The third positional argument sets isCurrent.
     */
    enum class BookingGroupStatus(
        val key: String,

        val label: String,
        val isCurrent: Boolean = false,
        val isPast: Boolean = false,
        val isInquiry: Boolean = false,
        val isReservation: Boolean = false
    ) {
        Inquiry("Inquiry", "Inquiry", true, isInquiry = true),
        PreApproved("Pre approved", "Inquiry", true, isInquiry = true),
        Request("Request", "Request", true, isReservation = true),
        Approved("Approved", "Approved", true, isReservation = true),
        Active("Active", "Active", true, isReservation = true),
        Expired("Expired", "Expired", isPast = true, isReservation = true),
        Ended("Ended", "Ended", isPast = true, isReservation = true),
        Canceled("Canceled", "Canceled", isPast = true, isReservation = true),
        /**
         * Catches statuses that match no key; all of its flags stay false.
         */
        Unknown("Unknown", "Unknown")
    }
}
