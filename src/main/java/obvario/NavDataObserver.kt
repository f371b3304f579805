package obvario

import com.gardarel.listings.questionnaire.LQNavigation
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import com.gardarel.listings.questionnaire.obvaRio.LQObvaRioFragment

class NavDataObserver(val fragment: LQObvaRioFragment) : (LQNavigation.NavRequest) -> Unit {
    /**
     * Throws ClassCastException if the fragment's view model is not a ListingQuestionnaireViewModel.
     */
    override fun invoke(lqNavData: LQNavigation.NavRequest) {
        (fragment.viewModel.value as ListingQuestionnaireViewModel).handleFormRequest(lqNavData)
    }

}
