package com.gardarel.rentals.tab

/** Represents clicks coming from the list of rows. */
interface RentalsTabClickDelegate {
  fun onSignInClicked()
  fun onBrowseClicked()
  /**
   * Receives the reservationId of the ReservationRow whose view was tapped.
   */
  fun onReservationClicked(reservationId: Int)
}
