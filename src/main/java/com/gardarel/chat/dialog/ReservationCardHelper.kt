/*
 * Derives a reservation card's icon, color, label, size text, address visibility, buttons and
 * click target from one reservation and its listing. Status is captured at construction, so later
 * status changes are not seen, and role-dependent answers take the active role on each call.
 */
package com.gardarel.chat.dialog

import android.content.Context
import com.gardarel.models.Listing
import com.gardarel.models.ListingStatus
import com.gardarel.models.R
import com.gardarel.models.Reservation
import com.gardarel.models.ReservationStatus
import com.gardarel.models.UserRole
import org.joda.time.LocalDate

class ReservationCardHelper(
    val reservation: Reservation,
    val listing: Listing,
) {
    private val status: ReservationStatus = reservation.status

    init {
        // Mutates the caller's reservation, so the one sent to the detail destination carries this
        // listing.
        reservation.listing = listing
    }

    fun getStatusIcon() = when {
        // Six ending statuses get the close icon; all others, Pending included, get the check.
        status == ReservationStatus.Ended ||
            status == ReservationStatus.Expired ||
            status == ReservationStatus.Canceled ||
            status == ReservationStatus.Denied ||
            status == ReservationStatus.Closed ||
            status == ReservationStatus.HostCanceled
        -> R.drawable.ic_close_circle_fill_bold
        else -> R.drawable.ic_check_circle_fill_bold
    }

    fun getStatusColor() = when {
        // Closed appears in neither list below, so it falls through to green.
        status == ReservationStatus.Ended ||
            status == ReservationStatus.Expired ||
            status == ReservationStatus.Pending -> R.color.gray_100_dynamic
        status == ReservationStatus.Canceled || status == ReservationStatus.Denied || status == ReservationStatus.HostCanceled -> R.color.orange_30_dynamic
        else -> R.color.green_60_dynamic
    }

    /**
     * Only Pending is worded by role; other statuses print their text plus a colon.
     */
    fun getReservationStatusLabel(context: Context, activeRole: UserRole) = if (status == ReservationStatus.Pending) {
        if (activeRole.isRenter) {
            context.getString(R.string.request_sent_colon)
        } else {
            context.getString(R.string.new_request)
        }
    } else {
        status.toString(context.resources) + ":"
    }

    /**
     * With length 10, width 12 and no label this gives "10 x 12", the trim removing the trailing
     * space.
     */
    fun getDimensionsAndStorageType() = "${listing.length} x ${listing.width} ${listing.storageTypeLabel ?: ""}".trim()

    fun showAddress(activeRole: UserRole) = activeRole.isRenter && status == ReservationStatus.Approved && listing.address != null

    fun showApproveDeclineButtons(activeRole: UserRole) = activeRole.isHost && status == ReservationStatus.Pending

    fun determineClickFunction(activeRole: UserRole): CarrotClickFunction = if (activeRole.isRenter) {
        CarrotClickFunction.GoToRentalDetail(reservation.id)
    } else {
        CarrotClickFunction.GoToReservationDetail(reservation)
    }

    /**
     * On the start day itself isBefore is false, so the duration hides.
     */
    fun showDuration() = reservation.startDate == null || LocalDate().isBefore(LocalDate(reservation.startDate!!))

    fun getListingAddress(context: Context) = listing.address ?: context.getString(R.string.unknown)

    fun isArchived() = listing.status == ListingStatus.Archived
}
