/*
 * For a retry, this sets refreshing to true through setRefreshing.
 */
package com.gardarel.listings.reservationmgmttab.subtab.reservation

private fun ReservationSubtabHelper.refreshScreenRetry() {
  setRefreshing(true)
}
