/*
 * Forwards each navigation request to the fragment's questionnaire view model, reading that view
 * model anew on every call rather than once at construction.
 */
package app.di.resources

import com.gardarel.listings.questionnaire.LQNavigation
import com.gardarel.listings.questionnaire.intro.LQIntroFragment

class NavDataConsumerLambda(private val fragment: LQIntroFragment) : Function1<LQNavigation.NavRequest, Unit> {
    override fun invoke(lqNavData: LQNavigation.NavRequest) {
        val viewModel = fragment.questionnaireViewModel
        viewModel.handleFormRequest(lqNavData)
    }
}
