package app.rental.ui

import androidx.lifecycle.viewModelScope
import app.review.Success
import com.gardarel.models.AvailableReviewRequestPrompt
import kotlinx.coroutines.launch

private class SendReviewRequestLambda(
  private val viewModel: ReviewPromptsViewModel,
  private val prompt: AvailableReviewRequestPrompt,
) : Function0<Unit> {
  override fun invoke() {
    viewModel.viewModelScope.launch {
      // Logged before the request is sent, so the event is recorded even when the request fails.
      viewModel.logger.log(
        AnalyticsEvent.PressDismissReviewPromptButton(
          prompt.reservationId,
          prompt.listingId,
          prompt.userId
        ),
        false
      )
      val success = viewModel.reviewRepository.requestReview(prompt.reservationId)
      // Only a Success result marks the reservation as requested. Other results skip that step.
      if (success is Success) {
        val prompt = prompt
        viewModel.viewModelScope.launch {
          ReviewListRows.handleReviewRequestSent(
            viewModel,
            prompt.reservationId
          )
        }
      }
    }
  }
}
