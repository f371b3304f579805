/*
 * Handles a request-review press for one prompt: logs a press event, fetches the review request
 * for its reservation, then updates state. A non-Success result marks the id as dismissed at once,
 * while Success waits two seconds and then filters the prompt out of the list.
 */
package app.rental.ui

import androidx.lifecycle.viewModelScope
import app.analytics.events.PressEvent
import app.review.Success
import com.gardarel.models.AvailableReviewRequestPrompt
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class ReviewPromptLoader(private val viewModel: ReviewPromptsViewModel, private val prompt: AvailableReviewRequestPrompt) {
    suspend fun load() {
        viewModel.logger.trackEventWithOptions(
            PressEvent.PressRequestReviewButton(
                reservationId = prompt.reservationId,
                listingId = prompt.listingId,
                renterId = prompt.userId
            ),
            false
        )
        val reviewRequestResponse = viewModel.reviewRepository.getReviewRequestPrompt(prompt.reservationId)

        if (reviewRequestResponse !is Success) {
            viewModel.dismissedPromptIds.value = viewModel.dismissedPromptIds.value.orEmpty() + prompt.reservationId
        } else {
            delay(2000)
            // This runs as a separate viewModelScope job, so it is not tied to the caller's
            // coroutine.
            viewModel.viewModelScope.launch {
                PromptListFilter(viewModel, prompt.reservationId).filter()
            }
        }
    }
}
