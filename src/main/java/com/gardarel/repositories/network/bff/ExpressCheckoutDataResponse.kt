/*
 * Models the server's answer on whether a listing can be reserved through express checkout, along
 * with the prefilled details for that flow. Moshi's generated adapters fill the raw wire fields.
 * Lazy properties then turn the raw reason string into an enum and the date strings into Joda
 * DateTime values the first time they are read. The three predicate methods all go through the
 * lazy reason, so they compare enum constants rather than raw strings.
 */
package com.gardarel.repositories.network.bff

import androidx.annotation.Keep
import com.gardarel.listings.questionnaire.spacetraceeducation.DateFormatter
import com.gardarel.models.StorageClassInfoNW
import com.gardarel.repositories.network.reservation.AvailableQuotesResponse
import com.gardarel.repositories.network.reservation.SecondaryContactInfo
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

@JsonClass(generateAdapter = true)
@Keep
data class ExpressCheckoutDataResponse(
    @Json(name = "details") val expressDetails: ExpressCheckoutFlowDetails?,
    @Json(name = "express_checkout") val expressCheckout: Boolean?,
    @Json(name = "reservable") val reservable: Boolean?,
    @Json(name = "reason") val mReason: String?,
    @Json(name = "persona_template_id") val personaTemplateId: String?
    ) {

    /**
     * Each param is the exact wire value compared against mReason. The comparison is case
     * sensitive, so "HOST_SUSPENDED" maps to UNKNOWN and not CANT_RESERVE_SUSPENDED_HOST.
     */
    enum class ExpressCheckoutReason(val param: String) {
        CANT_RESERVE_OWN_LISTING("own_listing"),
        CANT_RESERVE_WHILE_SUSPENDED("renter_suspended"),
        CANT_RESERVE_ARCHIVED_LISTING("listing_archived"),
        CANT_RESERVE_SUSPENDED_HOST("host_suspended"),
        CANT_RESERVE_ALREADY_RESERVE("already_reserved"),
        CANT_RESERVE_RENTER_ALREADY_RESERVED("reserved_by_current_user"),
        CANT_RESERVE_FAILED_BACKGROUND_CHECK("failed_background_check"),
        CANT_EXPRESS_NO_RESERVATION_DATA("no_reservation_data"),
        CANT_EXPRESS_VERIFICATION_REQUIRED("verification_required"),
        UNKNOWN("unknown"),
    }

    /**
     * This is true for both "already_reserved" and "reserved_by_current_user". A caller that needs
     * to tell the two apart must test isAlreadyReservedByCurrentUser first.
     */
    fun isAlreadyReserved() =
        reason == ExpressCheckoutReason.CANT_RESERVE_ALREADY_RESERVE ||
            reason == ExpressCheckoutReason.CANT_RESERVE_RENTER_ALREADY_RESERVED
    fun isAlreadyReservedByCurrentUser() =
        reason == ExpressCheckoutReason.CANT_RESERVE_RENTER_ALREADY_RESERVED
    fun isBlockedFromReservingDueToBackgroundScreen() =
        reason == ExpressCheckoutReason.CANT_RESERVE_FAILED_BACKGROUND_CHECK

    // Null when no reason was sent; an unrecognised reason maps to UNKNOWN.
    val reason: ExpressCheckoutReason? by lazy {
        // The shadowing lambda parameter holds the non-null raw string. The find call scans the
        // entries in declaration order and returns the first whose param is equal to it.
        mReason?.let { mReason ->
            ExpressCheckoutReason.entries.find { it.param == mReason } ?: ExpressCheckoutReason.UNKNOWN
        }
    }

    @JsonClass(generateAdapter = true)
    @Keep
    data class ExpressCheckoutFlowDetails(
        @Json(name = "allows_future_move_in") val allowsFutureMoveIn: Boolean?,
        @Json(name = "duration") val duration: String?,
        @Json(name = "max_start_date") val mMaxStartDate: String?,
        @Json(name = "min_start_date") val mMinStartDate: String?,
        @Json(name = "payment_method") val expressCheckoutPaymentMethod: ExpressCheckoutPaymentMethod?,
        @Json(name = "protection_plan_policy") val protectionPlanPolicy: AvailableQuotesResponse?,
        @Json(name = "quiz_flow_data") val quizFlowData: List<StorageClassInfoNW>?,
        @Json(name = "recurrence_day_of_month") val recurrenceDayOfMonth: Int?,
        @Json(name = "reservation_storing") val reservationStoring: String?,
        @Json(name = "secondary_contact_info") val secondaryContactInfoNW: SecondaryContactInfoNW?,
        @Json(name = "selected_quote_id") val selectedQuoteId: String?,
        @Json(name = "start_date") val mStartDate: String?,
        @Json(name = "storing") val formattedStoringSummary: String?,
        @Json(name = "unavailability_calendar") val mUnavailabilityCalendar: List<String>?,
        @Json(name = "vehicle_contains_items") val vehicleContainsItems: Boolean?,
    ) {

        /**
         * Each date string is parsed once, on first read, and the result is cached. When the field
         * is absent, the value stays null and no parsing happens.
         */
        val maxStartDate: DateTime? by lazy { mMaxStartDate?.let { DateFormatter.parseDateTime(it) } }
        val minStartDate: DateTime? by lazy { mMinStartDate?.let { DateFormatter.parseDateTime(it) } }
        val startDate: DateTime? by lazy { mStartDate?.let { DateFormatter.parseDateTime(it) } }
        /**
         * These entries use a fixed yyyy-MM-dd pattern rather than DateFormatter. An absent
         * calendar yields an empty list, never null. An entry that does not match the pattern
         * makes DateTime.parse throw on the first read of this property.
         */
        val unavailableDates: List<DateTime> by lazy {
            mUnavailabilityCalendar?.map { dateString ->
                val dateFormat = DateTimeFormat.forPattern("yyyy-MM-dd")
                DateTime.parse(dateString, dateFormat)
            } ?: emptyList()
        }

        /**
         * Because required is non-nullable, the generated adapter rejects a secondary_contact_info
         * object that lacks that key.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class SecondaryContactInfoNW(
            @Json(name = "contact_info") val contactInfo: SecondaryContactInfo?,
            @Json(name = "required") val required: Boolean
        )

        /**
         * All three fields are non-nullable, so a payment_method object missing any of them fails
         * deserialization of the whole response.
         */
        @JsonClass(generateAdapter = true)
        @Keep
        data class ExpressCheckoutPaymentMethod(
            @Json(name = "brand") val brand: String,
            @Json(name = "last_4") val last4: String,
            @Json(name = "payment_method_id") val paymentMethodId: String,
        )
    }
}
