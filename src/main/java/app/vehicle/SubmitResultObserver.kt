/*
 * Stores each submitted state as the preview listing data; a null state throws
 * NullPointerException at the non-null assertion.
 */
package app.vehicle

import com.gardarel.listings.questionnaire.preview.LQPreviewFragment
import app.listing.repository.LQState

internal class SubmitResultObserver(private val fragment: LQPreviewFragment) : Function1<LQState?, Unit> {
  public override operator fun invoke(updatedState: LQState?) {
    fragment.viewModel.setListingData(updatedState!!)
  }
}
