/*
 * Builds the address-page list for a fetched response: a first page replaces the list, and a later
 * page appends its non-null entries to the current ones. The response is returned as a copy with
 * the merged list.
 */
package com.gardarel.listings.reservationmgmttab.subtab.booking

import com.gardarel.repositories.network.reservation.BookingDetailsGroupedByAddressResponse

internal suspend fun BookingSubtabHelper.mergeAddressPages(
    response: BookingDetailsGroupedByAddressResponse,
    isFirstPage: Boolean,
    currentResourceData: BookingDetailsGroupedByAddressResponse?,
): BookingDetailsGroupedByAddressResponse {
    // Example: 4 current pages plus 2 fetched gives 6; null entries are dropped only from pages
    // appended after the first.
    val mergedAddressPages = if (isFirstPage) {
        response.bookingAddressPages
    } else {
        (currentResourceData?.bookingAddressPages.orEmpty() + response.bookingAddressPages.orEmpty().filterNotNull())
    }
    // Only a first page holding exactly one address page posts that page's address, unless
    // messages are suppressed.
    if (isFirstPage && mergedAddressPages.orEmpty().size == 1 && !suppressPageMessages) {
        // A null address is posted as the string "null".
        snackbarMessage.value = setOf(mergedAddressPages.orEmpty().first().address.toString())
    }
    return response.copy(bookingAddressPages = mergedAddressPages)
}
