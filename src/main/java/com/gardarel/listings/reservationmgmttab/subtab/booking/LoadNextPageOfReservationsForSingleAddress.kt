/*
 * Fetches the next page of booking groups for one address and appends them to that address's entry
 * in addressPages. On success the joined groups and the new pageInfo replace the entry and
 * updateAddressPages runs. On failure the entry becomes a Failure holding the message and the
 * unchanged current data. updateTabState runs after either branch.
 */
package com.gardarel.listings.reservationmgmttab.subtab.booking

import com.gardarel.repositories.Failure
import com.gardarel.repositories.Success
import com.gardarel.repositories.network.reservation.BookingDetailsGroupedByAddressResponse.BookingAddressPage

internal suspend fun BookingSubtabHelper.loadNextPageOfReservationsForSingleAddress(
    addressKey: String,
    currentData: BookingAddressPage,
) {
    // Pages without an address are keyed by the string "null"
    val address = if (addressKey == "null") "" else addressKey
    // With no pageInfo the cursor is null and is passed to the fetch as is.
    val nextPageCursor = currentData.pageInfo?.nextCursor
    val result = reservationRepository.fetchSingleAddressBookingPage(nextPageCursor, address)
    if (result is Success) {
        // Example: 3 cached groups plus 2 fetched gives 5; a null list counts as empty.
        val newGroups = currentData.bookingGroups.orEmpty() + result.data.bookingGroups.orEmpty()
        val newPageData = currentData.copy(bookingGroups = newGroups, pageInfo = result.data.pageInfo)
        // Stored under the original key, so the "null" key is kept even though the request used an
        // empty address.
        addressPages[addressKey] = Success(newPageData)
        updateAddressPages()
    } else if (result is Failure) {
        addressPages[addressKey] = Failure(result.message, currentData)
    }
    updateTabState()
}
