/*
 * Forwards each navigation request from the size screen, unchanged, to the questionnaire view
 * model's handleFormRequest.
 */
package app.listing.size

import com.gardarel.listings.questionnaire.LQNavigation
import com.gardarel.listings.questionnaire.size.LQSizeFragment

class NavDataHandler(private val owner: LQSizeFragment) : (LQNavigation.NavRequest) -> Unit {
    override fun invoke(lqNavData: LQNavigation.NavRequest) {
        owner.questionnaireViewModel.handleFormRequest(lqNavData)
    }
}
