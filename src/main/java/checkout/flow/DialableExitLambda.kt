/*
 * Handles the call option of the exit modal. It records an analytics event for the sales phone
 * press, then asks the app coordinator to open the dialable link stored in the string resources.
 */
package checkout.flow

import app.analytics.AnalyticsEvent
import com.gardarel.checkout.ReservationCheckoutFlowActivity
import com.gardarel.js.R

class DialableExitLambda(private val activity: ReservationCheckoutFlowActivity) : () -> Unit {

    override fun invoke(): Unit = activity.run {
        logger.track(AnalyticsEvent.PressRenterSalesPhoneNumber(location = "checkout flow exit modal"), showLog = false)

        appCoordinator.openUrl(
            activity = this@DialableExitLambda.activity,
            url = resources.getString(R.string.checkout_flow_inbound_flow_dialable)
        )
    }
}
