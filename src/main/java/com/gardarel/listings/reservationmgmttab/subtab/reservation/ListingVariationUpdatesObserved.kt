/*
 * Empties the selected reservation ids, calls onActionRowModeSelected, then sets refreshing to
 * true.
 */
package com.gardarel.listings.reservationmgmttab.subtab.reservation

private fun ReservationSubtabHelper.listingVariationUpdatesObserved() {
  selectedReservationIds.value = emptyList()
  onActionRowModeSelected()
  setRefreshing(true)
}
