/*
 * Hides a prompt on screen first by adding its reservation id to the dismissed set, then runs
 * ReviewPromptLoader.dismiss in a view model coroutine.
 */
package app.rental.ui

import androidx.lifecycle.viewModelScope
import com.gardarel.models.AvailableReviewRequestPrompt
import kotlinx.coroutines.launch

private class MarkReviewRequestSentLambda(
  private val viewModel: ReviewPromptsViewModel,
  private val prompt: AvailableReviewRequestPrompt,
) : Function0<Unit> {
  override fun invoke() {
    // A null set counts as empty, and adding an id that is already there changes nothing.
    val currentSet = viewModel.dismissedPromptIds.getValue() ?: emptySet()
    viewModel.dismissedPromptIds.setValue(currentSet + prompt.reservationId)
    viewModel.viewModelScope.launch { ReviewPromptLoader.dismiss(viewModel, prompt) }
  }
}
