package com.gardarel.rentals.rentalDetails

import banner.showComposeBanner

class RentalEventHandler(val activity: RentalDetailsActivity) :
  (AlerterEvent) -> Unit {
  override fun invoke(event: AlerterEvent) {
    // Only AlerterMessage events show a banner; all other events are ignored.
    if (event is AlerterEvent.AlerterMessage) {
      showComposeBanner(activity) {
        RentalEventContent(event)
      }
    }
  }
}
