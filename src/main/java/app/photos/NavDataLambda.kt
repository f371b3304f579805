/*
 * Passes each navigation request unchanged to the fragment view model's form request handler.
 */
package app.photos

import com.gardarel.listings.questionnaire.LQNavigation
import com.gardarel.listings.questionnaire.photoupload.LQPhotoUploadFragment

class NavDataLambda (
    private val fragment: LQPhotoUploadFragment
): (LQNavigation.NavRequest) -> Unit {
    override fun invoke(lqNavData: LQNavigation.NavRequest) {
        fragment.viewModel.handleFormRequest(lqNavData)
    }
}
