/*
 * Passes a submitted reservation to the eviction fragment's shared view model for updating.
 */
package app.eviction

import com.gardarel.listings.reservation.evict.EvictionConfirmationFragment
import com.gardarel.models.Reservation

class ReservationSubmitHandler(
  val fragment: EvictionConfirmationFragment
) : (Reservation) -> Unit {

  override fun invoke(reservation: Reservation) {
    fragment.sharedViewModel.updateReservation(reservation)
  }
}
