/*
 * Turns a listing's reviews into review rows: the companion function matches each review to its
 * reviewer by id and builds one row per match. Each row's click reports that reviewer's id, and
 * its last flag marks a review whose listingId differs from the given one.
 */
package com.gardarel.listings.preview.details

import app.links.SizeGuide
import com.gardarel.models.Review
import com.gardarel.models.User

class ListingSectionBuilder(val sizeComparisons: SizeGuide) {
    companion object {
        /**
         * Reviews whose reviewer did not load are skipped; at most [count] items are built, in
         * the order of [reviews].
         */
        fun buildReviewItems(
            listingId: Int,
            host: User,
            reviews: List<Review>,
            reviewers: List<User>,
            count: Int,
            onReviewerClicked: (Int) -> Unit
        ): List<ListingDetailItem.SingleReviewItem> {
            val reviewersById = reviewers.associateBy { it.id }
            // Reviews without a reviewer are dropped before take, so they do not use up count.
            // With count 2 and the first of three reviews lacking its reviewer, reviews 2 and 3
            // are built.
            return reviews
                .mapNotNull { review -> reviewersById[review.userId]?.let { review to it } }
                .take(count)
                .map { (review, reviewer) ->
                    ListingDetailItem.SingleReviewItem(
                        reviewer.resolvedPhotoUrl,
                        reviewer.firstName,
                        host.firstName,
                        review.comment ?: "",
                        review.listingId != listingId
                    ) { onReviewerClicked(reviewer.id) }
                }
        }
    }
}
