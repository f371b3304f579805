/*
 * Extension on DebugActivity that refreshes the current user, creates a fixture reservation and
 * then opens ReservationActivity for it.
 */
package app.ui.bridge

import android.content.Intent
import app.fixtures.TestFixtures
import com.gardarel.android.ui.debug.DebugActivity
import com.gardarel.listings.reservation.ReservationActivity

internal suspend fun DebugActivity.launchReservation() {

  userRepository.refreshCurrentUser(false)

  TestFixtures.createReservation(
    reservationId = 3_504,
    statusString = "Closed",
    userId = 6_539,
    listingId = 524_266,
  )

  val intent = Intent(this, ReservationActivity::class.java)
  intent.putExtra("launchMode", 0)
  // This id must equal the reservationId given to the fixture above, 3_504, so the screen opens
  // that reservation.
  intent.putExtra("reservationId", 3_504)
  startActivity(intent)
}
