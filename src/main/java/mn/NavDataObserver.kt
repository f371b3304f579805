/*
 * Forwards every navigation request to the parent view model's handleFormRequest without filtering
 * or changing it.
 */
package mn

import com.gardarel.listings.questionnaire.LQNavigation
import com.gardarel.listings.questionnaire.verificationoutcome.LQPVerificationOutcomeFragment

class NavDataObserver(private val fragment: LQPVerificationOutcomeFragment) : (LQNavigation.NavRequest) -> Unit {
    override fun invoke(lqNavData: LQNavigation.NavRequest) {
        fragment.parentViewModel.handleFormRequest(lqNavData)
    }
}
