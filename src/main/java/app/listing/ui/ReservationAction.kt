/*
 * Lists the closed set of actions the reservations screen can send: navigation, decisions and
 * lookups on one reservation id, a chat start with its dependencies, and a toast message.
 */
package app.listing.ui

import app.di.chatviewmodel.StartConversationDependencies

/**
 * Sealed, so a when over these cases can be exhaustive without an else branch.
 */
sealed class ReservationAction {
    data object LaunchListingCreationFlow : ReservationAction()
    data class ApproveReservation(val reservationId: Int) : ReservationAction()
    data class DeclineReservation(val reservationId: Int) : ReservationAction()
    data class ViewReservationDetails(val reservationId: Int) : ReservationAction()
    data class ViewReservationPayments(val reservationId: Int) : ReservationAction()
    data class EndOrCancelReservation(val reservationId: Int) : ReservationAction()
    data class JumpToLocationHeader(val locationAddress: String?) : ReservationAction()
    data object OpenListingsTab : ReservationAction()
    data class AddReservationPhotos(val reservationId: Int) : ReservationAction()
    data class OpenChat(val conversationDeps: StartConversationDependencies) : ReservationAction()
    data object JumpToTop : ReservationAction()
    data class ToastMessage(val message: String) : ReservationAction()
}
