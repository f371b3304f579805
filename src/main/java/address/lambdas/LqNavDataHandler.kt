/*
 * Forwards each navigation request from the address screen to the questionnaire view model's
 * handleFormRequest, adding no logic of its own.
 */
package address.lambdas

import com.gardarel.listings.questionnaire.LQNavigation
import com.gardarel.listings.questionnaire.address.LQAddressFragment

class LqNavDataHandler(private val fragment: LQAddressFragment) : (LQNavigation.NavRequest) -> Unit {

    override fun invoke(lqNavData: LQNavigation.NavRequest) {
        fragment.questionnaireViewModel.handleFormRequest(lqNavData)
    }
}
