package questionnaire.name.callbacks

import com.gardarel.listings.questionnaire.LQNavigation.LQNavData
import com.gardarel.listings.questionnaire.name.LQNameFragment

class NavDataObserver(private val fragment: LQNameFragment) : Function1<LQNavData, Unit> {
  /**
   * Every navigation item goes to the shared view model unfiltered.
   */
  override fun invoke(data: LQNavData) {
    fragment.sharedViewModel.handleFormRequest(data)
  }
}
