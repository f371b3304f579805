package obvario

import com.gardarel.listings.questionnaire.LQNavigation
import com.gardarel.listings.questionnaire.QuestionnaireViewModel2
import com.gardarel.listings.questionnaire.obvaRio.LQObvaRioFragment

class NavDataObserver(val fragment: LQObvaRioFragment) : (LQNavigation.NavRequest) -> Unit {
    /**
     * Throws ClassCastException if the fragment's view model is not a QuestionnaireViewModel2.
     */
    override fun invoke(lqNavData: LQNavigation.NavRequest) {
        (fragment.viewModel.value as QuestionnaireViewModel2).handleFormRequest(lqNavData)
    }

}
