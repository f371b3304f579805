/*
 * Shows a 5000 ms info alert with the reservation-ended text each time it is invoked; the flag's
 * value does not change what is shown.
 */
package app.reservation

import app.banner.showAlert
import com.gardarel.js.R
import com.gardarel.listings.reservation.ReservationActivity

class ReservationEndedNotifier(
    private val activity: ReservationActivity,
) : (Boolean) -> Unit {
    override fun invoke(wasEnded: Boolean) {
    activity.showAlert(
        body = activity.getString(R.string.reservationEnded),
        duration = 5000L,
        iconRes = R.drawable.ic_info_circle,
    )
  }
}
