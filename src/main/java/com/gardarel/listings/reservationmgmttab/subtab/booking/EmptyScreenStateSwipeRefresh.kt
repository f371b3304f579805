/*
 * Each invocation sets the helper's refreshing flag to true, then calls onRefreshRequested.
 */
package com.gardarel.listings.reservationmgmttab.subtab.booking

private class EmptyScreenStateSwipeRefresh(private val receiver: BookingSubtabHelper) : () -> Unit {
    override fun invoke() {
        receiver.isRefreshing.value = true
        receiver.onRefreshRequested()
    }
}
