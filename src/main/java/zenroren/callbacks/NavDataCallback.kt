/*
 * Passes each flow navigation request unchanged to handleNavigation on the fragment's checkout
 * view model.
 */
package zenroren.callbacks

import com.gardarel.checkout.zenroren.COZenroRenFragment
import app.navigation2.FlowNavigation

class NavDataCallback(private val fragment: COZenroRenFragment) : Function1<FlowNavigation.FlowNavRequest, Unit> {
    override fun invoke(navData: FlowNavigation.FlowNavRequest) {
        fragment.checkoutViewModel.handleNavigation(navData)
    }
}
