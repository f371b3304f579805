/*
 * Function object that forwards each navigation request it receives to the given fragment's
 * questionnaire view model, for use as a callback.
 */
package app.listing.pricing

import com.gardarel.listings.questionnaire.LQNavigation
import com.gardarel.listings.questionnaire.price.LQPriceFragment

class NavDataObserver(
    private val fragment: LQPriceFragment
) : (LQNavigation.NavRequest) -> Unit {
    override fun invoke(lqNavData: LQNavigation.NavRequest) {
        fragment.questionnaireViewModel.handleFormRequest(lqNavData)
    }
}
