/*
 * On a chosen reservation, swaps it into the shared view model's current data bundle, marks
 * loading, refetches, and clears the listing cache for that bundle's listing.
 */
package app.eviction

import com.gardarel.listings.reservation.evict.EvictionConfirmationFragment
import com.gardarel.models.Reservation
import com.gardarel.repositories.network.reservation.ReservationDataBundle

class ReservationSelectHandler(
  val fragment: EvictionConfirmationFragment
) : (Reservation) -> Unit {

  override fun invoke(reservation: Reservation) {
    with(fragment) {
      // Does nothing while no bundle has been loaded.
      sharedViewModel.bundleLiveData.value?.let { bundle: ReservationDataBundle ->
        sharedViewModel.loadingState.value = true
        sharedViewModel.reservationBundleLiveData.value = bundle.copy(reservation = reservation)
        sharedViewModel.fetchReservation()
        sharedViewModel.listingRepository.clearListingCache(bundle.listing.id)
      }
    }
  }
}
