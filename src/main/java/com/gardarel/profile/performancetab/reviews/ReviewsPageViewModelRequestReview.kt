/*
 * Tracks a request-review click, then sends the request for the prompt's reservation; either
 * outcome ends with the reservation id in hiddenPromptIds, directly on failure or through the
 * local-list removal on success.
 */
package com.gardarel.profile.performancetab.reviews

import analytics.ReviewEvent.RequestReviewClicked
import androidx.lifecycle.viewModelScope
import com.gardarel.models.AvailableReviewRequestPrompt
import com.gardarel.repositories.Success
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal suspend fun ReviewsPageViewModel.requestReview(
    availableForRequest: AvailableReviewRequestPrompt,
) {
    actionTracker.track(RequestReviewClicked(availableForRequest.reservationId, availableForRequest.listingId, availableForRequest.renterId), false)

    // On failure the id is only recorded locally; on success the prompt is removed after a short delay.
    if (reviewRepository.requestReview(availableForRequest.reservationId) !is Success) {
        hiddenPromptIds.value = hiddenPromptIds.value.orEmpty() + availableForRequest.reservationId
        return
    }
    // Suspends the caller for two seconds before the removal is launched, so the prompt stays in
    // availablePrompts meanwhile.
    delay(2000)
    viewModelScope.launch { removeAvailablePromptFromLocalList(availableForRequest.reservationId) }
}
