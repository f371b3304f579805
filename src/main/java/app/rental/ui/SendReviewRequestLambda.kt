/*
 * On press, logs a dismiss-prompt press event with the prompt's reservation, listing and user ids,
 * then fetches the review summary for that reservation. Only a Success result leads to a second
 * coroutine that filters the prompt out of the list.
 */
package app.rental.ui

import androidx.lifecycle.viewModelScope
import app.analytics.events.PressEvent
import app.review.Success
import com.gardarel.models.AvailableReviewRequestPrompt
import kotlinx.coroutines.launch

internal class SendReviewRequestLambda(
  private val viewModel: ReviewPromptsViewModel,
  private val prompt: AvailableReviewRequestPrompt,
) : Function0<Unit> {
  override fun invoke() {
    viewModel.viewModelScope.launch {
      viewModel.logger.trackEventWithOptions(
        PressEvent.PressDismissReviewPromptButton(
          prompt.reservationId,
          prompt.listingId,
          prompt.userId
        ),
        false
      )
      // This call suspends inside the launched coroutine, so the press event is already logged
      // before the summary is requested.
      val success = viewModel.reviewRepository.getReviewSummary(prompt.reservationId)
      // Only a Success result takes the prompt off the list. Other results skip that step.
      if (success is Success) {
        val prompt = prompt
        // The filter runs in its own coroutine, so the outer one ends without waiting for it.
        viewModel.viewModelScope.launch {
          PromptListFilter(viewModel, prompt.reservationId).filter()
        }
      }
    }
  }
}
