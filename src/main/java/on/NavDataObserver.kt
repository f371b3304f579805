package on

import com.gardarel.listings.questionnaire.LQNavigation
import com.gardarel.listings.questionnaire.welcome.LQWelcomeFragment

class NavDataObserver(private val fragment: LQWelcomeFragment) : (LQNavigation.NavData) -> Unit {
    /**
     * Forwards every navigation request unchanged to the shared questionnaire view model.
     */
    override fun invoke(lqNavData: LQNavigation.NavData) {
        this.fragment.sharedViewModel.handleFormRequest(lqNavData)
    }
}
