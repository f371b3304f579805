/*
 * Passes each navigation request from the quantity screen to its shared view model's
 * handleFormRequest.
 */
package app.quantity.callbacks

import com.gardarel.listings.questionnaire.LQNavigation
import com.gardarel.listings.questionnaire.quantity.LQQuantityFragment

@Suppress("NOTHING_TO_INLINE")
class NavDataLambda(private val fragment: LQQuantityFragment) : Function1<LQNavigation.NavRequest, Unit> {
    override fun invoke(lqNavData: LQNavigation.NavRequest) {
        with(fragment) {
            sharedViewModel.handleFormRequest(lqNavData)
        }
    }
}
