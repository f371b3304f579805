/*
 * Forwards a NavDirections to the activity's navHostLazy, so callers can move through the checkout
 * flow without holding the navigation host.
 */
package checkout.flow

import androidx.navigation.NavDirections
import com.gardarel.checkout.ReservationCheckoutFlowActivity

class NavDirectionLambda(private val activity: ReservationCheckoutFlowActivity) :
    (NavDirections) -> Unit {

    override fun invoke(navDirection: NavDirections): Unit = activity.run {
        navHostLazy.navigate(navDirection)
    }
}
