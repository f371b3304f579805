/*
 * Relays each navigation request for the welcome screen, unchanged, to the shared view model's
 * handleFormRequest.
 */
package on

import com.gardarel.listings.questionnaire.LQNavigation
import com.gardarel.listings.questionnaire.welcome.LQWelcomeFragment

class NavDataObserver(private val fragment: LQWelcomeFragment) : (LQNavigation.NavRequest) -> Unit {
    override fun invoke(lqNavData: LQNavigation.NavRequest) {
        this.fragment.sharedViewModel.handleFormRequest(lqNavData)
    }
}
