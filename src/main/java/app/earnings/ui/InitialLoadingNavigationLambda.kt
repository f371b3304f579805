/*
 * Maps payout events to navigation from the initial loading fragment: GoToPayoutAccount opens the
 * payout account screen, and the OtherEvent singleton opens the tax info page.
 */
package app.earnings.ui

import app.earnings.ui.PayoutAccountViewModel.PayoutEvent
import com.gardarel.earnings.InitialLoadingFragment
import androidx.navigation.fragment.findNavController
import com.gardarel.js.R

class InitialLoadingNavigationLambda(private val fragment: InitialLoadingFragment) :
    (PayoutEvent) -> Unit {
    override fun invoke(event: PayoutEvent) {
        if (event is PayoutEvent.GoToPayoutAccount) {
            fragment.findNavController().navigate(R.id.action_initialLoadingFragment_to_payoutAccountFragment)
        } else if (event == PayoutEvent.OtherEvent.INSTANCE) {
            fragment.findNavController().navigate(R.id.action_initialLoadingFragment_to_taxInfoPageFragment)
        }
    }
}
