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
    fun dispatch(action: ReservationAction2, reservationsFlatMap: Map<Int, TabReservationModel>) {
        when (action) {
            is ReservationAction2.ApproveReservation -> reservationSelected(ReservationAction.ApproveReservation(action.reservationId))
            is ReservationAction2.ViewReservationDetails -> reservationSelected(ReservationAction.ViewReservationDetails(action.reservationId))
            is ReservationAction2.DeclineReservation -> reservationSelected(ReservationAction.DeclineReservation(action.reservationId))
            is ReservationAction2.OpenChat -> fetchReservation(action.reservationId)
            is ReservationAction2.ViewReservationPayments -> reservationSelected(ReservationAction.ViewReservationPayments(action.reservationId))
            is ReservationAction2.CancelReservation -> reservationSelected(ReservationAction.EndOrCancelReservation(action.reservationId))
            is ReservationAction2.EndReservation -> reservationSelected(ReservationAction.EndOrCancelReservation(action.reservationId))
            is ReservationAction2.AddReservationPhotos -> reservationSelected(ReservationAction.AddReservationPhotos(action.reservationId))
            else -> {}
        }
    }
}
