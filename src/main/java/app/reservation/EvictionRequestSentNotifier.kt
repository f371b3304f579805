/*
 * Shows a 5000 ms info alert with the eviction-request-sent title and the request-sent message
 * from string resources each time it is invoked, for either value of the flag.
 */
package app.reservation

import app.banner.showAlert
import com.gardarel.js.R
import com.gardarel.listings.reservation.ReservationActivity

class EvictionRequestSentNotifier(
    private val activity: ReservationActivity,
) : (Boolean) -> Unit {
    override fun invoke(wasSent: Boolean) {
    val title = activity.getString(R.string.eviction_request_sent)
    val message = activity.getString(R.string.request_sent_to_cs)
    activity.showAlert(
        body = message,
        title = title,
        duration = 5000L,
        iconRes = R.drawable.ic_info_circle,
    )
  }
}
