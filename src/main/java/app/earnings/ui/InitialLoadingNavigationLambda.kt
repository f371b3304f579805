package app.earnings.ui

import app.earnings.ui.PayoutAccountViewModel.PayoutEvent
import com.gardarel.earnings.InitialLoadingFragment
import com.gardarel.js.R

class InitialLoadingNavigationLambda(private val fragment: InitialLoadingFragment) :
    (PayoutEvent) -> Unit {
    override fun invoke(event: PayoutEvent) {
        // Only these two events navigate, and any other event is ignored. GoToPayoutAccount is
        // matched by type, OtherEvent by equality.
        if (event is PayoutEvent.GoToPayoutAccount) {
            p10.c_2.c(fragment)
                .o(o6.a_2(R.id.action_initialLoadingFragment_to_payoutAccountFragment))
        } else if (event == PayoutEvent.OtherEvent) {
            p10.c_2.c(fragment)
                .o(o6.a_2(R.id.action_initialLoadingFragment_to_taxInfoPageFragment))
        }
    }
}
