/*
 * Click callback that, on each invocation, sends an OpenEditListingScreen event carrying the
 * bundle's listing to the view model's navigationEvents.
 */
package com.gardarel.listings.reservation.details

import com.gardarel.repositories.network.reservation.ReservationDataBundle

class ListingClickAction(
    private val viewModel: ReservationDetailsViewModel,
    private val bundle: ReservationDataBundle
) : () -> Unit {
    override fun invoke() {
        viewModel.navigationEvents.send(
            ReservationDetailsViewModel.NavigationEvent.OpenEditListingScreen(bundle.listing)
        )
    }
}
