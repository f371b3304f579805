/*
 * Zero-argument callback that sends a LaunchPhotoPicker navigation event through the view model
 * every time it is invoked.
 */
package com.gardarel.listings.reservation.details

class EmptyStateEventLambda(
    private val viewModel: ReservationDetailsViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.navigationEvents.send(
            ReservationDetailsViewModel.NavigationEvent.LaunchPhotoPicker
        )
    }
}
