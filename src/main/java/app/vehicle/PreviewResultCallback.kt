/*
 * Applies the state sent back by the edit screen to the preview view model; a null result, when no
 * state came back, leaves the current listing data unchanged.
 */
package app.vehicle

import androidx.activity.result.ActivityResultCallback
import com.gardarel.listings.questionnaire.preview.LQPreviewFragment
import app.listing.repository.LQState

internal class PreviewResultCallback(private val fragment: LQPreviewFragment) : ActivityResultCallback<LQState?> {
  public override fun onActivityResult(result: LQState?) {
    if (result != null) {
      fragment.viewModel.setListingData(result)
    }
  }
}
