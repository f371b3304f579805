/*
 * Fetches reviews for the listing's host from the presenter's review repository.
 */
package com.gardarel.checkout

class HostReviewLoader(
    private val presenter: ReservationCheckoutPresenter
) {
    suspend operator fun invoke() = presenter.reviewRepository.getReviewsForHost(presenter.listing.userId)
}
