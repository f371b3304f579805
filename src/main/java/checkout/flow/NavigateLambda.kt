/*
 * Moves the activity's navigation host to a flow destination by way of stateFactory.
 */
package checkout.flow

import com.gardarel.checkout.ReservationCheckoutFlowActivity
import app.navigation2.FlowNavigation
import app.navigation2.navigate

class NavigateLambda(private val activity: ReservationCheckoutFlowActivity) : (FlowNavigation.FlowNavData?) -> Unit {

    override fun invoke(navData: FlowNavigation.FlowNavData?): Unit = activity.run {
        // navData must not be null; the !! throws NullPointerException otherwise.
        stateFactory.navigate(navHostLazy, navData!!)
    }
}
