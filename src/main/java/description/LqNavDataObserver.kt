package description

import com.gardarel.listings.questionnaire.LQNavigation
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import com.gardarel.listings.questionnaire.description.LQDescriptionFragment

/**
 * Hands each navigation request from the description screen unchanged to the shared questionnaire
 * view model's handleFormRequest, so the shared model resolves form navigation instead of the
 * fragment.
 */
internal class LqNavDataObserver(private val fragment: LQDescriptionFragment) :
    (LQNavigation.NavRequest) -> Unit {

    public override fun invoke(lqNavData: LQNavigation.NavRequest) {
        val sharedViewModel: ListingQuestionnaireViewModel = fragment.sharedViewModel
        sharedViewModel.handleFormRequest(lqNavData)
    }
}
