/*
 * Sets the refreshing flag, then invokes the swipe-refresh callback.
 */
package com.gardarel.listings.reservationmgmttab.subtab.reservation

private fun ReservationSubtabHelper.emptyScreenSwipeRefresh() {
  isRefreshing.value = true
  swipeRefreshCallback()
}
