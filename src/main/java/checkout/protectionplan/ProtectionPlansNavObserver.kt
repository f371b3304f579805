package checkout.protectionplan

import app.navigation2.FlowNavigation
import com.gardarel.checkout.protectionplan.COProtectionPlansFragment

/**
 * Forwards navigation requests from the protection plans screen to the checkout view model.
 */
internal class ProtectionPlansNavObserver(
    private val fragment: COProtectionPlansFragment
) : (FlowNavigation.FlowNavRequest) -> Unit {

    /**
     * Every request goes to the checkout view model; nothing is handled here.
     */
    override fun invoke(navData: FlowNavigation.FlowNavRequest) {
        fragment.checkoutViewModel.handleNavigation(navData)
    }
}
