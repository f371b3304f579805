/*
 * Extension on DebugActivity that refreshes the current user, then opens CongratsActivity for the
 * given listing and reservation, passed together as one ReservationWithListing.
 */
package app.ui.bridge

import com.gardarel.android.ui.debug.DebugActivity
import com.gardarel.checkout.congrats.CongratsActivity
import com.gardarel.models.Listing
import com.gardarel.models.Reservation
import com.gardarel.repositories.network.reservation.ReservationWithListing

internal suspend fun DebugActivity.launchCongrats(
  listing: Listing,
  reservation: Reservation,
) {
  // Called before the intent is built, so the congrats screen starts only after this call returns.
  userRepository.refreshCurrentUser(false)
  val intent = CongratsActivity.createIntent(
    this,
    ReservationWithListing(listing, reservation),
    true,
    null,
    true
  )
  startActivity(intent)
}
