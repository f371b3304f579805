/*
 * Prepares reviewRequestState through setupViewModel, then replaces its value with the review
 * request fetched for the given id.
 */
package app.reservation.details

import app.factory.setupViewModel
import com.gardarel.listings.reservation.details.ReservationDetailsViewModel

suspend fun ReservationDetailsViewModel.fetchPayoutHistory(
    id: Int
) {
    setupViewModel(reviewRequestState)
    reviewRequestState.value = reviewRepository.fetchReviewRequest(id)
}
