/*
 * Passes each navigation request it receives to handleFormRequest on the fragment's questionnaire
 * view model. That view model is looked up on each call.
 */
package ralririo

import com.gardarel.listings.questionnaire.LQNavigation
import com.gardarel.listings.questionnaire.bio.LQPBioFragment

class NavDataObserver(private val fragment: LQPBioFragment) : (@ParameterName(
        "lqNavData") LQNavigation.NavRequest) -> Unit {
    override fun invoke(lqNavData: LQNavigation.NavRequest) {
        fragment.questionnaireViewModel.handleFormRequest(lqNavData)
    }
}
