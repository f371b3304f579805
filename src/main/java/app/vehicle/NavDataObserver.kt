/*
 * Passes each navigation request it receives straight to the preview fragment's shared view model,
 * through handleFormRequest, with no filtering.
 */
package app.vehicle

import com.gardarel.listings.questionnaire.preview.LQPreviewFragment
import com.gardarel.listings.questionnaire.LQNavigation

internal class NavDataObserver(private val fragment: LQPreviewFragment) : Function1<LQNavigation.NavRequest, Unit> {
  public override operator fun invoke(lqNavData: LQNavigation.NavRequest): Unit {
    fragment.sharedViewModel.handleFormRequest(lqNavData)
  }
}
