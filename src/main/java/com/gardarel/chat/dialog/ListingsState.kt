/*
 * UI state for the reservations shown in a chat: none, a list of reservation–listing pairs, or one
 * pending or approved reservation together with its destination.
 */
package com.gardarel.chat.dialog

import com.gardarel.models.Listing
import com.gardarel.models.Reservation

sealed class ListingsState {

    object Empty : ListingsState()

    data class Many(val listingImageUrl: String?, val reservations: List<Pair<Reservation, Listing>>) : ListingsState()

    /** A single reservation together with the detail screen it opens. */
    sealed class ReservationSelection(val dest: DetailDestination) : ListingsState() {

        /**
         * Each subclass passes its own destination up to the parent, so dest always equals
         * pendingDest or approvedDest.
         */
        data class PendingReservation(val pendingListingUrl: String?, val pendingReservation: Reservation, val pendingDest: DetailDestination) : ReservationSelection(pendingDest)

        data class ApprovedReservation(val approvedListingUrl: String?, val approvedReservation: Reservation, val approvedDest: DetailDestination) : ReservationSelection(approvedDest)
    }
}
