/*
 * Logs a screen view by delegating to logCurrentScreenView.
 */
package com.gardarel.listings.reservationmgmttab.subtab.reservation

private fun ReservationSubtabHelper.emptyScreenTrackingLayout() {
  logCurrentScreenView()
}
