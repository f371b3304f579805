/*
 * Feeds ReviewCarousel a single RenterReviewItem holding two reviews that differ only in comment
 * length, one short and one of several sentences, so both lengths appear in the carousel.
 */
package com.gardarel.listings.preview.details.rows

import androidx.compose.runtime.Composable
import com.gardarel.listings.preview.details.ListingDetailItem

@Composable
fun ListingReviewCarouselPreview() {
    // rating is a preformatted display string rather than a number. Both reviews have a null
    // profileImage and set showReadMore to true, including the short comment. Every click handler
    // is an empty lambda.
    ReviewCarousel(
        item = ListingDetailItem.RenterReviewItem(
            rating = "4.7 (12 ratings)",
            reviewItems = listOf(
                ListingDetailItem.SingleReviewItem(
                    profileImage = null,
                    reviewerName = "Jordan P.",
                    city = "Morgan",
                    comment = "This was a nice and clean space.",
                    showReadMore = true,
                    showAllClick = {}
                ),
                ListingDetailItem.SingleReviewItem(
                    profileImage = null,
                    reviewerName = "Jordan P.",
                    city = "Morgan",
                    comment = "This was a nice and clean space. I stored there for 5 months and had to access 6 times a month. Morgan was friendly and was quick to respond.",
                    showReadMore = true,
                    showAllClick = {}
                )
            ),
            showAllButton = true,
            showAllClick = {}
        )
    )
}
