/*
 * Reads the page from a reservations response and loads associated listings and metadata for that
 * page.
 */
package com.gardarel.listings.reservationmgmttab.subtab.reservation

import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.reservation.ReservationsForSingleAddressResponse

private suspend fun ReservationSubtabHelper.loadNextPageAssociatedListings(
  resource: Resource<ReservationsForSingleAddressResponse>
) {
  // Callers must pass a Success, because any other Resource makes this cast throw.
  val page = (resource as Success<ReservationsForSingleAddressResponse>).data.page

  loadAssociatedListingsAndMetadata(page)
}
