/*
 * Lets the fragment's questionnaire view model act as a plain function-typed callback by passing
 * each navigation request it receives to handleFormRequest.
 */
package app.ui.panel

import com.gardarel.listings.questionnaire.LQNavigation
import com.gardarel.listings.questionnaire.spacetraceeducation.LQSpaceTraceEducationFragment

/**
 * Forwards navigation data to the questionnaire view model.
 */
class NavDataHandler(private val fragment: LQSpaceTraceEducationFragment) : (LQNavigation.NavRequest) -> Unit {
    override fun invoke(lqNavData : LQNavigation.NavRequest) {
        fragment.questionnaireViewModel.handleFormRequest(lqNavData)
    }
}
