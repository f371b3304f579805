/*
 * Callback that forwards each navigation request to the fragment's view model for handling.
 */
package app.listing3

import com.gardarel.listings.questionnaire.LQNavigation
import com.gardarel.listings.questionnaire.type.LQTypeFragment

class NavDataLambda(
    private val fragment: LQTypeFragment
) : ((LQNavigation.NavRequest) -> Unit) {
    override fun invoke(navData: LQNavigation.NavRequest) {
        fragment.viewModel.handleFormRequest(navData)
    }
}
