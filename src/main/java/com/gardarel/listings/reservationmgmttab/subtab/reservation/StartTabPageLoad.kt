/*
 * Fetches one page of reservations grouped by address for the selected statuses, starting either
 * from the beginning or from the stored next cursor, and then publishes the merged result. The
 * per-address maps are reset on a fresh load and filled from a successful page. Renter and listing
 * lookups complete before the reservations resource is replaced, all inside a begin/finish loading
 * span.
 */
package com.gardarel.listings.reservationmgmttab.subtab.reservation

import com.gardarel.neighborutils.mapResourceData
import com.gardarel.repositories.Success
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

suspend fun ReservationSubtabHelper.startTabPageLoad(scope: CoroutineScope, loadFromFirstPage: Boolean) {
    loadingState.begin(null)
    val currentResource = reservationsResource.value
    val currentResourceData = currentResource?.data
    // A null cursor means a first-page load. This also holds when no data is held yet, even if
    // loadFromFirstPage is false.
    val nextCursor = if (!loadFromFirstPage && currentResourceData != null) currentResourceData.pageInfo?.nextCursor else null
    val resource = reservationRepository.getReservationsGroupedByAddress(
        reservationStatuses.map { it.status },
        nextCursor
    )
    val mergedResource = resource.mapResourceData {
        mergeReservationResponses(newResponse = it, nextCursor == null, currentResourceData)
    }
    // These are cleared only on first-page loads, so later pages add to the earlier entries.
    if (nextCursor == null) {
        renterResources.clear()
        listingResources.clear()
        renterIdsByAddress.clear()
    }
    if (resource is Success) {
        // Renters and listings load in parallel; both finish before the merged page is published.
        val associatedRenterLoad = scope.launch { loadAssociatedRenter(resource) }
        val associatedListingsLoad = scope.async { loadAssociatedListings(resource) }
        // Keys are the string form of the address, which is the same form updateSelectedAddress
        // receives.
        addressResourceMap.putAll(resource.data.pageItems.associateBy { it.address.toString() }
            .mapValues { Success(it.value) })
        rebuildReservationsById()
        associatedRenterLoad.join()
        associatedListingsLoad.await()
    }
    reservationsResource.value = mergedResource
    // Empties the list of marked spot ids after a load. The check skips the write when the list is
    // already empty.
    if (parkingSpotIds.value?.isNotEmpty() == true) {
        parkingSpotIds.value = listOf()
    }
    loadingState.finish()
}
