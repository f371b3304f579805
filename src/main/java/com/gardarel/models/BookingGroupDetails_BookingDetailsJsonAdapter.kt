/*
 * Maps one BookingGroupDetails.BookingDetails to and from a JSON object of eleven keys through
 * Moshi. The constructor resolves one adapter per value type from the Moshi instance, and the
 * String and Int adapters are each shared by several keys. fromJson collects each known key into a
 * local variable, ignores unknown keys and builds the object at the end, while toJson writes every
 * key back in the order of options. Every local starts as null, so an absent key and a JSON null
 * both end up as null in the built object.
 */
package com.gardarel.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BookingGroupDetails_BookingDetailsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BookingGroupDetails.BookingDetails>() {
    /**
     * selectName in fromJson returns an index into this list, 0 for created_at through 10 for
     * status, and each when branch is tied to that position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "created_at",
        "display_status",
        "host_id",
        "listing_details",
        "payment_details",
        "payout_details",
        "preapproval_details",
        "renter_id",
        "reservation_details",
        "review",
        "status"
    )

    /**
     * Shared by created_at, display_status and status, since all three are read as nullable
     * strings.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "createdAt"
    )

    /**
     * Asking for the boxed java.lang.Integer class rather than the primitive gives an adapter that
     * accepts JSON null and returns null; it serves both host_id and renter_id.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(
        java.lang.Integer::class.java,
        emptySet(), "hostId"
    )

    private val nullableBookingListingDetailsAdapter: JsonAdapter<BookingGroupDetails.BookingDetails.BookingListingDetails?> =
        moshi.adapter(
            BookingGroupDetails.BookingDetails.BookingListingDetails::class.java,
            kotlin.collections.emptySet(), "listingDetails"
        )

    private val nullableBookingPaymentDetailsAdapter: JsonAdapter<BookingGroupDetails.BookingDetails.BookingPaymentDetails?> =
        moshi.adapter(
            BookingGroupDetails.BookingDetails.BookingPaymentDetails::class.java,
            kotlin.collections.emptySet(), "paymentDetails"
        )

    private val nullableBookingUpcomingPayoutDetailsAdapter: JsonAdapter<BookingGroupDetails.BookingDetails.BookingUpcomingPayoutDetails?> =
        moshi.adapter(
            BookingGroupDetails.BookingDetails.BookingUpcomingPayoutDetails::class.java,
            kotlin.collections.emptySet(), "payoutDetails"
        )
    private val nullableBookingPreApprovalDetailsAdapter: JsonAdapter<BookingGroupDetails.BookingDetails.BookingPreApprovalDetails?> =
        moshi.adapter(
            BookingGroupDetails.BookingDetails.BookingPreApprovalDetails::class.java,
            kotlin.collections.emptySet(), "preApprovalDetails"
        )

    private val nullableBookingReservationDetailsAdapter: JsonAdapter<BookingGroupDetails.BookingDetails.BookingReservationDetails?> =
        moshi.adapter(
            BookingGroupDetails.BookingDetails.BookingReservationDetails::class.java,
            kotlin.collections.emptySet(), "reservationDetails"
        )

    /**
     * The same Review type is read at group level by BookingGroupDetailsJsonAdapter; each adapter
     * resolves its own Review adapter from the Moshi it is given.
     */
    private val nullableReviewAdapter: JsonAdapter<Review?> =
        moshi.adapter(Review::class.java, emptySet(), "review")

    override fun fromJson(reader: JsonReader): BookingGroupDetails.BookingDetails {
        var createdAt: String? = null
        var displayStatus: String? = null
        var hostId: Int? = null
        var listingDetails: BookingGroupDetails.BookingDetails.BookingListingDetails? = null
        var paymentDetails: BookingGroupDetails.BookingDetails.BookingPaymentDetails? = null
        var payoutDetails: BookingGroupDetails.BookingDetails.BookingUpcomingPayoutDetails? = null
        var preApprovalDetails: BookingGroupDetails.BookingDetails.BookingPreApprovalDetails? = null
        var renterId: Int? = null
        var reservationDetails: BookingGroupDetails.BookingDetails.BookingReservationDetails? = null
        var review: Review? = null
        var status: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> createdAt = nullableStringAdapter.fromJson(reader)
                1 -> displayStatus = nullableStringAdapter.fromJson(reader)
                // A non-integer number such as 3.5, or a string that is not an integer, makes the
                // Int adapter throw instead of returning null.
                2 -> hostId = nullableIntAdapter.fromJson(reader)
                3 -> listingDetails = nullableBookingListingDetailsAdapter.fromJson(reader)
                4 -> paymentDetails = nullableBookingPaymentDetailsAdapter.fromJson(reader)
                5 -> payoutDetails = nullableBookingUpcomingPayoutDetailsAdapter.fromJson(reader)
                6 -> preApprovalDetails =
                    nullableBookingPreApprovalDetailsAdapter.fromJson(reader)
                // renter_id reuses the adapter of host_id, so both follow the same null and number
                // rules.
                7 -> renterId = nullableIntAdapter.fromJson(reader)
                8 -> reservationDetails =
                    nullableBookingReservationDetailsAdapter.fromJson(reader)
                9 -> review = nullableReviewAdapter.fromJson(reader)
                10 -> status = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Without skipValue the next hasNext and selectName would land on the unknown
                    // key's value rather than on the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments keep each local bound to its property regardless of the constructor's
        // parameter order.
        return BookingGroupDetails.BookingDetails(
            createdAt = createdAt,
            displayStatus = displayStatus,
            hostId = hostId,
            listingDetails = listingDetails,
            paymentDetails = paymentDetails,
            payoutDetails = payoutDetails,
            preApprovalDetails = preApprovalDetails,
            renterId = renterId,
            reservationDetails = reservationDetails,
            review = review,
            status = status
        )
    }

    public override fun toJson(
        writer: JsonWriter,
        value_: BookingGroupDetails.BookingDetails?
    ) {
        // A null value is rejected because this adapter always writes an object; callers that may
        // hold null need the nullSafe wrapper that the message names.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Each name is written even when its value is null; with JsonWriter's default
        // serializeNulls of false the null and its name are left out of the output.
        writer.name("created_at")
        nullableStringAdapter.toJson(writer, value_.createdAt)
        writer.name("display_status")
        nullableStringAdapter.toJson(writer, value_.displayStatus)
        writer.name("host_id")
        nullableIntAdapter.toJson(writer, value_.hostId)
        writer.name("listing_details")
        nullableBookingListingDetailsAdapter.toJson(writer, value_.listingDetails)
        writer.name("payment_details")
        nullableBookingPaymentDetailsAdapter.toJson(writer, value_.paymentDetails)
        writer.name("payout_details")
        nullableBookingUpcomingPayoutDetailsAdapter.toJson(writer, value_.payoutDetails)
        writer.name("preapproval_details")
        nullableBookingPreApprovalDetailsAdapter.toJson(writer, value_.preApprovalDetails)
        writer.name("renter_id")
        nullableIntAdapter.toJson(writer, value_.renterId)
        writer.name("reservation_details")
        nullableBookingReservationDetailsAdapter.toJson(writer, value_.reservationDetails)
        writer.name("review")
        nullableReviewAdapter.toJson(writer, value_.review)
        writer.name("status")
        nullableStringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }

    /**
     * The capacity 56 equals the result's length: 21 characters of prefix, 34 of the qualified
     * class name and one closing parenthesis.
     */
    override fun toString(): String = buildString(56) {
        append("GeneratedJsonAdapter(")
            .append("BookingGroupDetails.BookingDetails")
            .append(')')
    }
}
