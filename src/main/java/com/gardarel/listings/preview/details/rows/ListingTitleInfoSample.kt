/*
 * Builds a sample Column of four ListingTitleRow calls from fixed TitleRow data. The samples vary
 * the dimensions, the inverse flag, the ratings and the distance text, so the combinations appear
 * together. Every openAllReviews callback is a no-op.
 */
package com.gardarel.listings.preview.details.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.gardarel.listings.preview.details.ListingDetailItem

/**
 * Private, so only code in this file can call it; it takes no parameters and reads no state.
 */
@Composable
private fun ListingTitleInfoSample() {
  // Top and Start stack the rows from the upper left with no spacing of their own, so the Spacers
  // supply the gaps.
  Column(
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start,
  ) {
    // The only sample with a non-null dimension, 10, paired with the inverse flag set.
    ListingTitleRow(
      item = ListingDetailItem.TitleRow(
        title = "10x10 Garage",
        listingDimensions = 10,
        isInverseDimension = true,
        averageRatings = ListingDetailItem.RatingAverageInfo(4.5, 13),
        listingDistanceAwayText = "2 miles away",
      ),
      openAllReviews = {},
    )
    // Each 16.dp Spacer separates one sample from the next.
    Spacer(modifier = Modifier.height(16.dp))
    // Same rating and distance as the first sample, but with dimensions null and the inverse flag
    // cleared.
    ListingTitleRow(
      item = ListingDetailItem.TitleRow(
        title = "10x10 Garage",
        listingDimensions = null,
        isInverseDimension = false,
        averageRatings = ListingDetailItem.RatingAverageInfo(4.5, 13),
        listingDistanceAwayText = "2 miles away",
      ),
      openAllReviews = {},
    )
    Spacer(modifier = Modifier.height(16.dp))
    // Ratings are null here, and the distance text is a place name rather than a distance.
    ListingTitleRow(
      item = ListingDetailItem.TitleRow(
        title = "10x10 Garage",
        listingDimensions = null,
        isInverseDimension = true,
        averageRatings = null,
        listingDistanceAwayText = "Dallas, Texas",
      ),
      openAllReviews = {},
    )
    Spacer(modifier = Modifier.height(16.dp))
    // Last case: every optional value is null and the inverse flag is false.
    ListingTitleRow(
      item = ListingDetailItem.TitleRow(
        title = "10x10 Garage",
        listingDimensions = null,
        isInverseDimension = false,
        averageRatings = null,
        listingDistanceAwayText = "Dallas, Texas",
      ),
      openAllReviews = {},
    )
  }
}
