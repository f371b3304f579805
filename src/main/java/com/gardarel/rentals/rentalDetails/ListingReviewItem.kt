/*
 * Review list rows: ReviewSection passes rating and comment input out through its two callbacks,
 * and ListingInfo holds host and listing display data.
 */
package com.gardarel.rentals.rentalDetails

sealed class ListingReviewItem{
    data class ReviewSection(
        val onSetRatingBar: (Int) -> Unit,
        val onSetComments: (String) -> Unit
    ) : ListingReviewItem()
    data class ListingInfo(
        val hostAvatar: String?,
        val initials: String,
        val listingImageUrl: String,
        val hostName: String,
        val listingDimension: String
    ): ListingReviewItem()
}
