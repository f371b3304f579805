/*
 * Function object that forwards each navigation request it receives to handleFormRequest on the
 * view model it reads from fragment.viewModel.value.
 */
package obvario

import com.gardarel.listings.questionnaire.LQNavigation
import com.gardarel.listings.questionnaire.obvaRio.LQObvaRioFragment

class NavDataObserver(val fragment: LQObvaRioFragment) : (LQNavigation.NavRequest) -> Unit {
    override fun invoke(lqNavData: LQNavigation.NavRequest) {
        fragment.viewModel.value.handleFormRequest(lqNavData)
    }

}
