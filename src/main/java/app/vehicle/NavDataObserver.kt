package app.vehicle

import com.gardarel.listings.questionnaire.preview.LQPreviewFragment
import com.gardarel.listings.questionnaire.LQNavigation

internal class NavDataObserver(private val fragment: LQPreviewFragment) : Function1<LQNavigation.LQNavData, Unit> {
  public override operator fun invoke(lqNavData: LQNavigation.LQNavData): Unit {
    // Every navigation value is handed to the shared view model without filtering.
    fragment.sharedViewModel.handleFormRequest(lqNavData)
  }
}
