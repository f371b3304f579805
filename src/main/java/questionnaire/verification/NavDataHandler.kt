/*
 * Forwards every navigation request it receives, unchanged and unfiltered, to handleFormRequest on
 * the fragment's shared view model.
 */
package questionnaire.verification

import com.gardarel.listings.questionnaire.verification.LQPVerificationFragment
import com.gardarel.listings.questionnaire.LQNavigation

class NavDataHandler(private val fragment: LQPVerificationFragment) : (LQNavigation.NavRequest) -> Unit {

    override fun invoke(lqNavData: LQNavigation.NavRequest) {
        with(fragment) {
            sharedViewModel.handleFormRequest(lqNavData)
        }
    }
}
