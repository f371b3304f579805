/*
 * Click callback that, on each invocation, sends an OpenRenterProfileScreen event carrying the
 * bundle's renter to the view model's navigationEvents.
 */
package com.gardarel.listings.reservation.details

import com.gardarel.repositories.network.reservation.ReservationDataBundle

class RenterClickAction(
    private val viewModel: ReservationDetailsViewModel,
    private val bundle: ReservationDataBundle
) : () -> Unit {
    override fun invoke() {
        viewModel.navigationEvents.send(
            ReservationDetailsViewModel.NavigationEvent.OpenRenterProfileScreen(bundle.renter)
        )
    }
}
