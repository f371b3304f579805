/*
 * Turns a review and its reviewer into a display item with the reviewer's photo URL and name, the
 * host's first name and the comment. otherSpace is true when the review's listing id differs from
 * the presenter's, and a click passes that review's listing id to the presenter.
 */
package com.gardarel.listings.preview.details

import com.gardarel.models.Review
import com.gardarel.models.User

class ReviewToSingleReviewItemMapper(
    private val host: User,
    private val presenter: ListingDetailsPresenter
) : (Pair<Review, User>) -> ListingDetailItem.SingleReviewItem {

    override fun invoke(p1: Pair<Review, User>): ListingDetailItem.SingleReviewItem {
        val (review, user) = p1
        return ListingDetailItem.SingleReviewItem(
            user.profilePhoto?.url, user.name(true), host.firstName, review.comment,
            otherSpace = presenter.listingId != review.listingId,
            onReviewClickAction = {
                presenter.onOtherSpaceFromReviewClicked(review.listingId)
            }
        )
    }
}
