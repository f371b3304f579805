/*
 * Flattens the page entries of all address groups in a successful grouped-reservations result and
 * passes them to the renter loader.
 */
package com.gardarel.listings.reservationmgmttab.subtab.reservation

import com.gardarel.repositories.Resource
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.reservation.ReservationsGroupedByAddressResponse

suspend fun ReservationSubtabHelper.loadAssociatedRenter(resource: Resource<ReservationsGroupedByAddressResponse>) {
    // The cast throws unless the resource is a Success, so callers must check before calling.
    val addressPages = (resource as Success).data.pageItems.flatMap { it.page }
    loadAssociatedRenters(addressPages)
}
