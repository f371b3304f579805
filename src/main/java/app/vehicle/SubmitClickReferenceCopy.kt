/*
 * Zero-argument callback with the same behaviour: each call invokes submitListing on the held view
 * model.
 */
package app.vehicle

import com.gardarel.listings.questionnaire.preview.PreviewViewModel

/**
 * Function reference to [PreviewViewModel.onSubmitClick].
 */
internal class SubmitClickReferenceCopy(private val viewModel: PreviewViewModel) : Function0<Unit> {
  public override operator fun invoke(): Unit = viewModel.submitListing()
}
