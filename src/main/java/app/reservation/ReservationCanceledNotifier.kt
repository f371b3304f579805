package app.reservation

import app.banner.showAlert
import com.gardarel.js.R
import com.gardarel.listings.reservation.ReservationActivity

class ReservationCanceledNotifier(
    private val activity: ReservationActivity,
) : (Boolean) -> Unit {
    /**
     * Shows the canceled alert for 5000 ms when the reservation was canceled; false shows nothing.
     */
    override fun invoke(wasCanceled: Boolean) {
    if (!wasCanceled) return
    activity.showAlert(
        body = activity.getString(R.string.reservationCanceled),
        duration = 5000L,
        iconRes = R.drawable.ic_info_circle,
    )
  }
}
