/*
 * Callbacks that the rental card models call when their views are tapped.
 */
package com.gardarel.rentals

interface RentalNextStepsClickDelegate  {
  fun toast(reservationId: Int)
  fun messageHost(hostId: Int)
  fun openHostPublicProfile()
  fun onAddressTextClick(latitude: Double, longitude: Double)
}
