package com.gardarel.listings.preview.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.livedata.observeAsState

internal class ReviewsContent(private val fragment: RenterReviewsFragment) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val allReviewsResult = fragment.viewModel.allReviewsState.observeAsState().value
        // observeAsState gives null until allReviewsState holds a value, so nothing is drawn
        // before then.
        if (allReviewsResult != null) {
            com.gardarel.listings.preview.details.ListingDetailScreen(allReviewsResult)
        }
    }
}
