/*
 * Stores as pending the key of the first booking group whose collapsed ids hold each updated
 * reservation id, then updates screen state and reloads from page one.
 */
package com.gardarel.listings.reservationmgmttab.subtab.booking

internal suspend fun BookingSubtabHelper.reservationUpdatesObserved(reservationIds: List<Int>) {
    pendingAddressKeys.value = reservationIds.map { reservationId ->
        bookingGroupsByKey
            .toList()
            .firstOrNull { (_, bookingGroup) -> reservationId in bookingGroup.collapsedIds.orEmpty() }
    }.mapNotNull { it?.first }
    updateScreenState()
    startTabPageLoadJob(loadFromFirstPage = true)
}
