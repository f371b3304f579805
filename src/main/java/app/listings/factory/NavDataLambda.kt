/*
 * Passes every navigation request it receives to handleFormRequest on the fragment's questionnaire
 * view model.
 */
package app.listings.factory

import com.gardarel.listings.questionnaire.LQNavigation
import com.gardarel.listings.questionnaire.profilephoto.LQPPhotoFragment

class NavDataLambda(val fragment: LQPPhotoFragment) : (LQNavigation.NavRequest) -> Unit {
    override fun invoke(lqNavData: LQNavigation.NavRequest) {
        fragment.questionnaireViewModel.handleFormRequest(lqNavData)
    }
}
