package description

import com.gardarel.listings.questionnaire.LQNavigation
import com.gardarel.listings.questionnaire.QuestionnaireViewModel2
import com.gardarel.listings.questionnaire.description.LQDescriptionFragment

internal class LqNavDataObserver(private val fragment: LQDescriptionFragment) :
    (LQNavigation.NavRequest) -> Unit {

    /**
     * Requests go to the shared questionnaire view model, not the description view model.
     */
    public override fun invoke(lqNavData: LQNavigation.NavRequest) {
        val sharedViewModel: QuestionnaireViewModel2 = fragment.sharedViewModel
        sharedViewModel.handleFormRequest(lqNavData)
    }
}
