/*
 * Replaces the selection with the given ids, calls onActionRowModeSelected, then sets refreshing
 * to true.
 */
package com.gardarel.listings.reservationmgmttab.subtab.reservation

private fun ReservationSubtabHelper.reservationUpdatesObserved(listValue: List<Int>) {
  selectedReservationIds.value = listValue
  onActionRowModeSelected()
  setRefreshing(true)
}
