/*
 * Shows a 5000 ms info alert with the reservation-declined title and message, but only when
 * invoked with true.
 */
package app.reservation

import app.banner.showAlert
import com.gardarel.js.R
import com.gardarel.listings.reservation.ReservationActivity

class ReservationDeclinedNotifier(
    private val activity: ReservationActivity,
) : (Boolean) -> Unit {
    override fun invoke(wasDeclined: Boolean) {
    // False returns before any string is loaded, so no alert appears.
    if (!wasDeclined) return

    val title = activity.getString(R.string.reservation_declined)
    val message = activity.getString(R.string.you_have_declined_this_reservation)
    activity.showAlert(
        body = message,
        title = title,
        duration = 5000L,
        iconRes = R.drawable.ic_info_circle,
    )
  }
}
