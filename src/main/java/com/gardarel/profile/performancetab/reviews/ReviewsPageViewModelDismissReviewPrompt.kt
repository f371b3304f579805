/*
 * Records a dismiss click with the prompt's reservation, listing and renter ids, asks the
 * repository to dismiss that reservation's prompt, and only on a Success result drops it from the
 * local list.
 */
package com.gardarel.profile.performancetab.reviews

import analytics.ReviewEvent.DismissReviewPromptClicked
import androidx.lifecycle.viewModelScope
import com.gardarel.models.AvailableReviewRequestPrompt
import com.gardarel.repositories.Success
import kotlinx.coroutines.launch

internal suspend fun ReviewsPageViewModel.dismissReviewPrompt(
    availableForRequest: AvailableReviewRequestPrompt
) {
    actionTracker.track(DismissReviewPromptClicked(availableForRequest.reservationId, availableForRequest.listingId, availableForRequest.renterId), false)

    if (reviewRepository.dismissPrompt(availableForRequest.reservationId) is Success) {
        viewModelScope.launch { removeAvailablePromptFromLocalList(availableForRequest.reservationId) }
    }
}
