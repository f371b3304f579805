/*
 * Forwards each navigation request from the restrictions fragment, unchanged, to the questionnaire
 * view model's handleFormRequest.
 */
package app.listings.restrictions

import com.gardarel.listings.questionnaire.LQNavigation
import com.gardarel.listings.questionnaire.restrictions.LQRestrictionsFragment

class NavDataHandler(private val fragment: LQRestrictionsFragment) : (LQNavigation.NavRequest) -> Unit {
    override fun invoke(lqNavData: LQNavigation.NavRequest) {
        LQRestrictionsFragment.DEFAULT_FLAG
        fragment.questionnaireViewModel.handleFormRequest(lqNavData)
    }
}
