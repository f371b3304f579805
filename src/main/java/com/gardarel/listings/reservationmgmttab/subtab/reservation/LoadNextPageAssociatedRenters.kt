/*
 * Reads the page from a reservations response and loads the associated renters for that page.
 */
package com.gardarel.listings.reservationmgmttab.subtab.reservation

import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.reservation.ReservationsForSingleAddressResponse

private suspend fun ReservationSubtabHelper.loadNextPageAssociatedRenters(
  resource: Resource<ReservationsForSingleAddressResponse>
) {
  // Any Resource that is not a Success makes this cast throw.
  val page = (resource as Success<ReservationsForSingleAddressResponse>).data.page
  loadAssociatedRenters(page)
}
