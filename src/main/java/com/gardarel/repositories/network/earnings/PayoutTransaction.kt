/*
 * Holds one payout transaction decoded by Moshi and derives typed views of its raw string fields.
 * Each derived property is computed on first read and then cached. The date string is parsed and
 * moved to UTC. The annotation and reservation status strings are looked up against known values.
 * Empty line items fall back to a single item.
 */
package com.gardarel.repositories.network.earnings

import com.gardarel.models.BookingStatus
import com.gardarel.models.ListingStatusRegistry
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import dates.DateFormatter
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

@JsonClass(generateAdapter = true)
data class PayoutTransaction(
    @Json(name = "amount") val amount: Int,
    @Json(name = "annotation") val mTransactionAnnotation: String?,
    @Json(name = "date") val mDate: String,
    @Json(name = "id") val id: String,
    @Json(name = "line_items") val mLineItems: List<PayoutLineItem>,
    @Json(name = "listing_display_name") val listingDisplayName: String,
    @Json(name = "listing_id") val listingId: Int?,
    @Json(name = "renter_first_name") val renterFirstName: String,
    @Json(name = "renter_id") val renterId: Int,
    @Json(name = "renter_last_name") val renterLastName: String,
    @Json(name = "reservation_id") val reservationId: Int,
    @Json(name = "reservation_status") val mReservationStatus: String,
    @Json(name = "storing") val storing: String,
    @Json(name = "storage_period") val storagePeriod: String?,
) {
    /**
     * Parsing is deferred, so any failure in DateFormatter.parse surfaces on first read of
     * dateTime, not when the JSON is decoded.
     */
    val dateTime: DateTime by lazy {
        DateFormatter.parse(mDate).withZone(DateTimeZone.UTC)
    }

    /**
     * Null when the annotation is absent or matches no PayoutAnnotation value.
     */
    val annotationType: PayoutAnnotation? by lazy {
        mTransactionAnnotation?.let { annotationString -> PayoutAnnotation.entries.firstOrNull { it.paramValue == annotationString } }
    }

    val reservationStatusInfo: BookingStatus? by lazy {
        // Null when the status name is not a key in statusesByName, for example a status the
        // registry does not list.
        ListingStatusRegistry.statusesByName[mReservationStatus]
    }

    // An empty list falls back to a single item carrying the whole amount.
    val lineItemsOrDefault: List<PayoutLineItem> by lazy {
        // For example, amount 1500 with line_items [] yields one PayoutLineItem(1500, null, null).
        // A non-empty list is returned unchanged.
        mLineItems.ifEmpty { listOf(PayoutLineItem(amount, null, null)) }
    }

}
