package app.sorting

import com.gardarel.listings.questionnaire.access.LQAccessFragment
import com.gardarel.listings.questionnaire.navigation.LQNavRequest

class NavDataLambda(
    private val fragment: LQAccessFragment,
) : (LQNavRequest) -> Unit {
    /**
     * Forwards each navigation request from this screen to the questionnaire view model.
     */
    override fun invoke(lqNavData: LQNavRequest) {
        fragment.questionnaireViewModel.handleFormRequest(lqNavData)
    }
}
