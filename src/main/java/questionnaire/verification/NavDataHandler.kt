package questionnaire.verification

import com.gardarel.listings.questionnaire.LQNavigation
import com.gardarel.listings.questionnaire.QuestionnaireViewModel

class NavDataHandler(private val fragment: LQPVerificationFragment) : (LQNavigation.NavRequest) -> Unit {

    override fun invoke(lqNavData: LQNavigation.NavRequest) {
        with(fragment) {
            // This throws ClassCastException unless the shared view model is a
            // QuestionnaireViewModel.
            val q = sharedViewModel.value as QuestionnaireViewModel
            q.handleFormRequest(lqNavData)
        }
    }
}
