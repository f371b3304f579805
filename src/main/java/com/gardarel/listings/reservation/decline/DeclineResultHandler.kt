/*
 * Handles navigation effects from the decline view model for the fragment. One effect opens a URL
 * through the app coordinator. After a successful denial, the other pushes the new reservation
 * into the parent ReservationViewModel and chooses the next navigation event.
 */
package com.gardarel.listings.reservation.decline

import app.reservation.ReservationViewModel

class DeclineResultHandler(private val fragment: SolsaVikFragment) :
    (DeclineReservationViewModel.NavigationEffect) -> Unit {
    override fun invoke(effect: DeclineReservationViewModel.NavigationEffect) {
        when (effect) {
            is DeclineReservationViewModel.NavigationEffect.OpenCustomChromeTab -> {
                val appCoordinator = fragment.appCoordinator
                val context = fragment.requireContext()
                appCoordinator.openWebPage(context, effect.url, false, true)
            }
            is DeclineReservationViewModel.NavigationEffect.NotifyParentAboutSuccessfulDenial -> {
                val viewModel = fragment.reservationViewModel
                val newReservation = effect.reservation
                // If the parent has no current bundle, the effect is dropped and none of the
                // updates below happen.
                val oldBundle = viewModel.bundleLiveData.value ?: return
                // The stored bundle is replaced by a copy that holds the returned reservation and
                // keeps its listing. The reservation and the listing are then fetched again.
                viewModel.reservationBundleLiveData.value = oldBundle.copy(
                    reservation = newReservation
                )

                viewModel.fetchReservation()
                viewModel.listingRepository.refreshListing(oldBundle.listing.id)

                // When the price update dialog is requested, the handler goes back with
                // cancelState false and stores the old bundle in updatedBundle. Otherwise
                // cancelState is true, and a launchMode of 1 finishes instead of going back.
                if (effect.launchPriceUpdateDialog) {
                    viewModel.events.value = ReservationViewModel.ViewModelEvent.GoBackEvent
                    viewModel.updatedBundle.value = oldBundle
                    viewModel.cancelState.value = false
                } else {
                    viewModel.cancelState.value = true

                    if (viewModel.launchMode == 1) {
                        viewModel.events.value = ReservationViewModel.ViewModelEvent.FinishEvent
                    } else {
                        viewModel.events.value = ReservationViewModel.ViewModelEvent.GoBackEvent
                    }
                }
            }
        }
    }
}
