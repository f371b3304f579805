/*
 * Passes each navigation request unchanged to the questionnaire view model's handleFormRequest.
 */
package cynomex

import com.gardarel.listings.questionnaire.LQNavigation
import com.gardarel.listings.questionnaire.features.CynoMexFragment

class NavDataObserver(private val fragment: CynoMexFragment) : (LQNavigation.NavRequest) -> Unit {
    override fun invoke(navData: LQNavigation.NavRequest) {
        fragment.questionnaireViewModel.handleFormRequest(navData)
    }
}
