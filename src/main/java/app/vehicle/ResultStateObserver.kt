/*
 * Sets the shared view model's requestResults signal when a state whose review is pending arrives.
 */
package app.vehicle

import com.gardarel.listings.questionnaire.preview.LQPreviewFragment
import app.listing.repository.LQState

internal class ResultStateObserver(private val fragment: LQPreviewFragment) : Function1<LQState?, Unit> {
  public override operator fun invoke(result: LQState?) {
    if(result != null) {
      val requestResults = fragment.sharedViewModel.requestResults
      // Setting only while requestResults is still null means later pending states do not set it
      // again while it holds a value.
      if(requestResults.getValue() == null && result.isReviewPending) {
        requestResults.setValue(Unit)
      }
    }
  }
}
