/*
 * Sets the refreshing flag, then invokes the swipe-refresh callback.
 */
package com.gardarel.listings.reservationmgmttab.subtab.reservation

private fun ReservationSubtabHelper.loadedScreenSwipeRefresh() {
  isRefreshing.value = true
  swipeRefreshCallback()
}
