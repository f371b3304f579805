/*
 * Only AppEventRefresh acts, setting refreshing to true, and other events do nothing.
 */
package com.gardarel.listings.reservationmgmttab.subtab.reservation

import appevent.AppEvent

private fun ReservationSubtabHelper.observeAppEvents(event: AppEvent) {
  when (event) {
    is AppEvent.AppEventRefresh -> {
      setRefreshing(true)
    }
  }
}
