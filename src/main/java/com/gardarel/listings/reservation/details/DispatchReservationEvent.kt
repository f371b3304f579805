/*
 * Dispatches the reservation's event through the repository, then, once that suspend call returns,
 * resets the view model's selected tab to NoneTab.
 */
package com.gardarel.listings.reservation.details

import repository.ReservationRepository

suspend fun dispatchReservationEvent(
    repository: ReservationRepository,
    reservationId: Int,
    viewModel: ReservationDetailsViewModel,
) {
    repository.dispatchEvent(reservationId)
    viewModel.selectedTab.value =
        ReservationDetailsViewModel.SelectedTab.NoneTab
}
