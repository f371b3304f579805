package app.listing.ui

import com.gardarel.models.BookingStatus
import com.gardarel.repositories.network.reservation.TabReservationModel
import app.links.UrlBuilder

class ReservationActionHandler(
    urlHelper: UrlBuilder,
    val tabStatuses: List<BookingStatus>,
    val onRetry: () -> Unit,
    val onEvent: (ReservationEvent) -> Unit,
    val onTabSelected: (Int?) -> Unit,
) {

    /**
     * Each action maps to at most one callback. MessageRenter and MessageHost both open the
     * conversation by reservation id. SelectTab forwards tabIndex, which may be null, to
     * onTabSelected. Any action not listed is ignored without an event.
     */
    fun handleAction(action: ReservationAction, reservationsFlatMap: Map<Int, TabReservationModel>) {
        when (action) {
            is ReservationAction.Accept -> onEvent(ReservationEvent.AcceptReservation(action.reservationId))
            is ReservationAction.ViewReservationDetails -> onEvent(ReservationEvent.OpenReservationDetails(action.reservationId))
            is ReservationAction.Decline -> onEvent(ReservationEvent.DeclineReservation(action.reservationId))
            is ReservationAction.MessageRenter -> onEvent(ReservationEvent.OpenConversation(action.reservationId))
            is ReservationAction.SelectTab -> onTabSelected(action.tabIndex)
            is ReservationAction.CancelReservation -> onEvent(ReservationEvent.StartCancellation(action.reservationId))
            is ReservationAction.LeaveReview -> onEvent(ReservationEvent.OpenReview(action.reservationId))
            is ReservationAction.MessageHost -> onEvent(ReservationEvent.OpenConversation(action.reservationId))
            else -> {}
        }
    }
}
