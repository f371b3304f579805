/*
 * Loads one page of booking details grouped by address, between pageLoadTracker start and finish
 * calls. The result is merged through mergeAddressPages into pageResource. On success each fetched
 * address page is also cached in addressPages. Pending address keys are cleared at the end of the
 * load.
 */
package com.gardarel.listings.reservationmgmttab.subtab.booking

import com.gardarel.neighborutils.mapResourceData
import com.gardarel.repositories.Success

internal suspend fun BookingSubtabHelper.loadTabPage(loadFromFirstPage: Boolean) {
    pageLoadTracker.start()
    val currentResource = pageResource.value
    val currentResourceData = currentResource?.data
    // A first-page load ignores any stored cursor.
    val nextCursor = if (loadFromFirstPage) null else currentResourceData?.pageInfo?.nextCursor
    // Also true when no data or no cursor is stored yet, so the merge replaces the list instead of
    // appending.
    val isFirstPage = nextCursor == null
    val fetchResourceResult = reservationRepository.fetchBookingDetailsGroupedByAddress(nextCursor)
    val result = fetchResourceResult.mapResourceData { data ->
        mergeAddressPages(data, isFirstPage, currentResourceData)
    }
    if (fetchResourceResult is Success) {
        // A null page or null address becomes the key "null" through toString; with duplicate
        // addresses associateBy keeps the last page.
        val pages = fetchResourceResult.data.bookingAddressPages?.associateBy { it?.address.toString() }.orEmpty()
        addressPages.putAll(pages.mapValues { Success(it.value) })
        updateAddressPages()
    }
    pageResource.value = result
    if (!pendingAddressKeys.value.isNullOrEmpty()) {
        pendingAddressKeys.value = emptyList()
    }
    pageLoadTracker.finish()
}
