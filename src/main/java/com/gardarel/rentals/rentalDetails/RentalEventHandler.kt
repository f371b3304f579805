/*
 * Shows AlerterMessage events as a Compose banner on the activity and ignores every other event
 * kind.
 */
package com.gardarel.rentals.rentalDetails

import app.banner.showComposeBanner

class RentalEventHandler(val activity: RentalDetailsActivity) :
  (AlerterEvent) -> Unit {
  override fun invoke(event: AlerterEvent) {
    if (event is AlerterEvent.AlerterMessage) {
      activity.showComposeBanner {
        RentalEventContent(event)
      }
    }
  }
}
