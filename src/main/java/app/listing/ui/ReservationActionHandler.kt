/*
 * Holds the callbacks for reservation actions and maps ReservationMenuAction values onto them in
 * dispatch. Only reservationSelected and fetchReservation are called there. statusFilters and
 * refreshScreen are exposed as properties that dispatch never reads, and urlHelper is a
 * constructor parameter that is not kept.
 */
package app.listing.ui

import com.gardarel.models.BookingStatus
import com.gardarel.repositories.network.reservation.TabReservationModel
import app.links.UrlBuilder

class ReservationActionHandler(
    urlHelper: UrlBuilder,
    val statusFilters: List<BookingStatus>,
    val refreshScreen: () -> Unit,
    val reservationSelected: (ReservationAction) -> Unit,
    val fetchReservation: (Int) -> Unit,
) {

    /**
     * Each menu action maps to at most one callback. OpenChat starts the conversation with the
     * reservation's renter through fetchReservation. Any action not listed is ignored.
     */
    fun dispatch(action: ReservationMenuAction, reservationsFlatMap: Map<Int, TabReservationModel>) {
        // CancelReservation and EndReservation both become EndOrCancelReservation, so the receiver
        // cannot tell them apart. Every branch uses only action.reservationId, and
        // reservationsFlatMap is not read. Because the else branch does nothing, a new menu
        // subtype has no effect until it gets its own branch.
        when (action) {
            is ReservationMenuAction.ApproveReservation -> reservationSelected(ReservationAction.ApproveReservation(action.reservationId))
            is ReservationMenuAction.ViewReservationDetails -> reservationSelected(ReservationAction.ViewReservationDetails(action.reservationId))
            is ReservationMenuAction.DeclineReservation -> reservationSelected(ReservationAction.DeclineReservation(action.reservationId))
            is ReservationMenuAction.OpenChat -> fetchReservation(action.reservationId)
            is ReservationMenuAction.ViewReservationPayments -> reservationSelected(ReservationAction.ViewReservationPayments(action.reservationId))
            is ReservationMenuAction.CancelReservation -> reservationSelected(ReservationAction.EndOrCancelReservation(action.reservationId))
            is ReservationMenuAction.EndReservation -> reservationSelected(ReservationAction.EndOrCancelReservation(action.reservationId))
            is ReservationMenuAction.AddReservationPhotos -> reservationSelected(ReservationAction.AddReservationPhotos(action.reservationId))
            else -> {}
        }
    }
}
