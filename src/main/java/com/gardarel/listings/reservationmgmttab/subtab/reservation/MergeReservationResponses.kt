/*
 * Combines a newly fetched grouped-reservations page with the groups already held: a first page
 * replaces them, and a later page is added after them.
 */
package com.gardarel.listings.reservationmgmttab.subtab.reservation

import com.gardarel.repositories.network.reservation.ReservationsGroupedByAddressResponse

fun ReservationSubtabHelper.mergeReservationResponses(
    newResponse: ReservationsGroupedByAddressResponse,
    isFirstPage: Boolean,
    currentResourceData: ReservationsGroupedByAddressResponse?
): ReservationsGroupedByAddressResponse {
    val mergedList = if (isFirstPage) {
        newResponse.pageItems
    } else {
        (currentResourceData?.pageItems ?: emptyList()).toMutableList().plus(newResponse.pageItems)
    }
    // A first page with exactly one address group selects that address automatically. With two or
    // more groups, nothing is selected here.
    if (isFirstPage && mergedList.size == 1) {
        updateSelectedAddress(mergedList.first().address.toString())
    }
    // Page info and other fields come from the new response, so the next cursor moves forward.
    return newResponse.copy(pageItems = mergedList)
}
