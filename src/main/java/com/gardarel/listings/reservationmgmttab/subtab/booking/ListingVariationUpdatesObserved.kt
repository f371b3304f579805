/*
 * Clears pending address keys, updates screen state, then starts a page load from the first page.
 */
package com.gardarel.listings.reservationmgmttab.subtab.booking

internal suspend fun BookingSubtabHelper.listingVariationUpdatesObserved() {
    pendingAddressKeys.value = emptyList()
    updateScreenState()
    startTabPageLoadJob(loadFromFirstPage = true)
}
