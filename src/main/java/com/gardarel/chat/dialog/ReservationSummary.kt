/*
 * Derives card display values from a reservation and its listing: a size-and-type label, a status
 * label, and a status colour and icon. The booking status is read once at construction, and each
 * status method branches on that stored value. Constructing a summary also attaches the listing to
 * the reservation it was given.
 */
package com.gardarel.chat.dialog

import android.content.res.Resources
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import com.gardarel.js.R
import com.gardarel.models.BookingStatus
import com.gardarel.models.Listing
import com.gardarel.models.Reservation
import com.gardarel.models.UserRole

/** Display values for a reservation card built from a reservation and its listing. */
class ReservationSummary(
    val listing: Listing,
    val reservation: Reservation
) {

    val status: BookingStatus = reservation.getState()

    // Attach the listing to the reservation.
    init {
        // Runs after status is initialized, because initializers run in declaration order.
        reservation.listing = listing
    }

    fun getListingLabel(): String {
        val listingLength = listing.length
        val widthOrNull = listing.width
        val storageType = listing.storageTypeLabel.orEmpty()
        // Sizes 10 and 20 with type "Indoor" give "10 x 20 Indoor"; a null type gives "10 x 20"
        // after trim; a missing size gives only the type, or an empty string.
        return if (listingLength != null && widthOrNull != null) {
            "$listingLength x $widthOrNull $storageType"
        } else {
            storageType
        }.trim()
    }

    fun getStatusLabel(resources: Resources, userRole: UserRole) = if (status == BookingStatus.Pending) {
        if (userRole.isRenter()) {
            resources.getString(R.string.request_sent_colon)
        } else {
            resources.getString(R.string.new_request)
        }
    } else {
        "${status.localizedLabel(resources)}:"
    }

    @ColorRes
    fun getStatusColor() = if (status == BookingStatus.Expired || status == BookingStatus.Pending) {
        R.color.gray_100_dynamic
    } else if (status == BookingStatus.Canceled || status == BookingStatus.Denied || status == BookingStatus.HostCanceled) {
        R.color.orange_30_dynamic
    } else {
        R.color.green_60_dynamic
    }

    @DrawableRes
    fun getStatusIcon() = if (
        status == BookingStatus.Expired ||
        status == BookingStatus.Canceled || status == BookingStatus.Denied ||
        status == BookingStatus.Closed || status == BookingStatus.HostCanceled
    ) {
        R.drawable.ic_close_circle_fill_bold
    } else {
        R.drawable.ic_check_circle_fill_bold
    }
}
