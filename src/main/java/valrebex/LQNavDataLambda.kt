/*
 * Forwards each navigation request it receives unchanged to the fragment's questionnaire view
 * model as a form request.
 */
package valrebex

import com.gardarel.listings.questionnaire.LQNavigation
import com.gardarel.listings.questionnaire.valrebex.LQValreBexFragment

internal class LQNavDataLambda(
    private val fragment: LQValreBexFragment
) : Function1<LQNavigation.NavRequest, Unit> {
    override fun invoke(lqNavData: LQNavigation.NavRequest) {
        fragment.questionnaireViewModel.handleFormRequest(lqNavData)
    }
}
