/*
 * Callback that passes each FlowNavRequest unchanged to handleNavigation on the fragment's
 * activity view model, which it reads at call time.
 */
package checkout.inventory.lambdas

import app.navigation2.FlowNavigation
import com.gardarel.checkout.inventory.COInventoryFragment

class NavDataForwarder(
    private val fragment: COInventoryFragment
) : (FlowNavigation.FlowNavRequest) -> Unit {
    override fun invoke(navData: FlowNavigation.FlowNavRequest) {
        fragment.activityViewModel.handleNavigation(navData)
    }
}
