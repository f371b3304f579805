/*
 * Pairs a title with review items, and ReviewsListContent draws one row for each review.
 */
package com.gardarel.listings.preview.details

data class AllReviewData(
    val title: String,
    val reviews: List<ListingDetailItem.SingleReviewItem>
)
