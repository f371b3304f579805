/*
 * Hands each navigation request unchanged to the questionnaire view model's handleFormRequest;
 * this screen adds no routing of its own.
 */
package addressmap

import com.gardarel.listings.questionnaire.LQNavigation
import com.gardarel.listings.questionnaire.address.map.LQAddressMapFragment

class NavDataObserver(
    val fragment: LQAddressMapFragment
) : (LQNavigation.NavRequest) -> Unit {
    override fun invoke(lqNavData: LQNavigation.NavRequest) {
        with(fragment) {
            questionnaireViewModel.handleFormRequest(lqNavData)
        }
    }
}
