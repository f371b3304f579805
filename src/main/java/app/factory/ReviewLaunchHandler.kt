/*
 * Submits the chosen star rating as a review when invoked. It logs an analytics press, then posts
 * the rating for the listing inside the view model's coroutine scope and publishes the result.
 */
package app.factory

import androidx.lifecycle.viewModelScope
import app.analytics.events.PressEvent as AnalyticsEvent
import app.review.Success
import com.gardarel.repositories.network.review.ReviewRequest
import kotlinx.coroutines.launch

internal class ReviewLaunchHandler(
    private val viewModel: RatingViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.analytics.trackEventWithOptions(AnalyticsEvent.SubmitReviewButton, false)
        viewModel.viewModelScope.launch {
            val rating = viewModel.currentRatingCount.value ?: 0
            // A missing or zero rating counts as no selection, so nothing is posted.
            if (rating <= 0) return@launch

            viewModel.reviewResource.setupViewModel()
            val homeId = viewModel.data.listing.id

            val resource = viewModel.reviewRepository.postReview(
                homeId, ReviewRequest("", rating)
            )
            // The listener sees the resource first. Only a successful post moves events to
            // Pending, and reviewResource is updated last.
            viewModel.reviewSubmissionResourceListener(resource)
            if (resource is Success<*>) viewModel.events.value =
                RatingViewModel.PendingState.Pending
            viewModel.reviewResource.value = resource
        }
    }
}
