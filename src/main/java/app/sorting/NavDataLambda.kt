/*
 * Forwards each navigation request from the access screen to the questionnaire view model's
 * handleFormRequest, so the questionnaire view model handles it.
 */
package app.sorting

import com.gardarel.listings.questionnaire.access.LQAccessFragment
import com.gardarel.listings.questionnaire.LQNavigation

class NavDataLambda(
    private val fragment: LQAccessFragment,
) : (LQNavigation.NavRequest) -> Unit {
    override fun invoke(lqNavData: LQNavigation.NavRequest) {
        fragment.questionnaireViewModel.handleFormRequest(lqNavData)
    }
}
