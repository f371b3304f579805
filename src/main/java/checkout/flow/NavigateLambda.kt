package checkout.flow

import com.gardarel.checkout.ReservationCheckoutFlowActivity
import app.navigation2.FlowNavigation

class NavigateLambda(private val activity: ReservationCheckoutFlowActivity) : (FlowNavigation.FlowNavData?) -> Unit {

    override fun invoke(navData: FlowNavigation.FlowNavData?): Unit = activity.run {
        // navData must be non-null. A null value throws NullPointerException even though the
        // parameter type allows it.
        flowNavigation.value.navigate(navController.value, navData!!)
    }
}
