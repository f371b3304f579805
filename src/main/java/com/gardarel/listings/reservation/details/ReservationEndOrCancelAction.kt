/*
 * Handles the end-or-cancel button by reading the current reservation bundle from the view model
 * and sending the host navigation action that matches the booking state.
 */
package com.gardarel.listings.reservation.details

import com.gardarel.models.BookingStatus

class ReservationEndOrCancelAction(
    private val viewModel: ReservationDetailsViewModel
) : () -> Unit {
    override fun invoke() {
        val bundle = viewModel.reservationBundle.value
        // A null bundle makes the tap a no-op: no event is sent and nothing is logged.
        if (bundle != null) {
            // Active reservations go to the end flow and Approved ones to the cancel flow. Any
            // other state only logs an error.
            when (bundle.reservation.state) {
                BookingStatus.Active -> {
                    viewModel.navigationEvents.send(
                        ReservationDetailsViewModel.NavigationEvent.GraphNavigation(
                            ReservationDetailsFragmentDirections.actionToHostEndReservation(
                                bundle.reservation
                            )
                        )
                    )
                }
                BookingStatus.Approved -> {
                    viewModel.navigationEvents.send(
                        ReservationDetailsViewModel.NavigationEvent.GraphNavigation(
                            ReservationDetailsFragmentDirections.actionToHostCancelReservation(
                                bundle.reservation
                            )
                        )
                    )
                }
                else -> {
                    viewModel.logger.error("Invalid reservation status for end or cancel")
                }
            }
        }
    }
}
