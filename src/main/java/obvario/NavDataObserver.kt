package obvario

import com.gardarel.listings.questionnaire.LQNavigation
import com.gardarel.listings.questionnaire.ListingQuestionnaireViewModel
import com.gardarel.listings.questionnaire.obvaRio.LQObvaRioFragment

class NavDataObserver(val fragment: LQObvaRioFragment) : (LQNavigation.NavRequest) -> Unit {
    override fun invoke(lqNavData: LQNavigation.NavRequest) {
        (fragment.viewModel.value as ListingQuestionnaireViewModel).handleFormRequest(lqNavData)
    }

}
