/*
 * Draws a listing's renter-review section: a divider, the rating title, the reviews, then an
 * optional "see all" button. A single review is drawn directly at full width with a 24dp side
 * inset. Two or more go into an accompanist HorizontalPager, one review per page, where the 24dp
 * inset comes from the pager's contentPadding rather than from each page.
 */
package com.gardarel.listings.preview.details.rows

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.gardarel.appresources.AppThemePreviewBox
import com.gardarel.appresources.DarkThemePreviewParamProvider
import com.gardarel.appresources.NeighborSecondaryButton
import com.gardarel.listings.R
import com.gardarel.listings.preview.details.ListingDetailItem

@OptIn(ExperimentalPagerApi::class)
@Composable
fun ReviewCarousel(
    item: ListingDetailItem.RenterReviewItem
) {
    Column(
        modifier = Modifier.padding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Divider(modifier = Modifier.padding(horizontal = 24.dp))
        Spacer(Modifier.height(32.dp))
        RatingTitleRow(item.title)
        Spacer(Modifier.height(8.dp))

        // This when has no else branch, so an empty review list draws nothing here while the title
        // row and spacing still show.
        when {
            //Avoiding horizontal pager for only one review
            (item.reviews.size == 1)-> {
                val review = item.reviews.first()
                RenterReview(
                    singleReviewItem = review,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp)
                )
            }
            item.reviews.size > 1 -> {
                // The pager state is remembered across recompositions and starts on the first page
                // (index 0).
                val state = rememberPagerState()
                // The count comes from reviews.size on each composition, so page indexes run from
                // 0 to size minus 1 and reviews[page] stays in bounds.
                HorizontalPager(
                    count = item.reviews.size,
                    modifier = Modifier
                        .fillMaxWidth(),
                    state = state,
                    reverseLayout = false,
                    itemSpacing = 0.dp,
                    contentPadding = PaddingValues(horizontal = 24.dp)
                ) { page ->

                    RenterReview(
                        singleReviewItem = item.reviews[page],
                        modifier = Modifier
                            .fillMaxWidth()
                    )
                }
            }
        }

        // The button depends only on showViewAll, not on how many reviews exist, and each tap
        // calls onShowAllReviewClicked.
        if (item.showViewAll) {
            Spacer(Modifier.height(12.dp))
            NeighborSecondaryButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 24.dp),
                onClick = { item.onShowAllReviewClicked() },
                text = stringResource(id = R.string.see_all)
            )
        }

        // This 32dp bottom gap mirrors the 32dp gap under the divider.
        Spacer(Modifier.height(32.dp))
    }
}

@Preview
@Composable
fun PreviewReviewCarousel(
    @PreviewParameter(DarkThemePreviewParamProvider::class) isDarkTheme: Boolean
) {
    AppThemePreviewBox(isDarkTheme = isDarkTheme) {
    }
}
