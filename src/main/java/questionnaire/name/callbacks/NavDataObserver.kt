/*
 * Hands each navigation request from the name screen to the shared view model's form request
 * handler.
 */
package questionnaire.name.callbacks

import com.gardarel.listings.questionnaire.LQNavigation
import com.gardarel.listings.questionnaire.name.LQNameFragment

class NavDataObserver(private val fragment: LQNameFragment) : Function1<LQNavigation.NavRequest, Unit> {
  override fun invoke(data: LQNavigation.NavRequest) {
    fragment.sharedViewModel.handleFormRequest(data)
  }
}
