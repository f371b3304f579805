package com.gardarel.listings.preview.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

@Composable
internal fun ListingDetailScreen(allReviewData: AllReviewData) {
    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier)
    {
        // LazyColumn's block is not composable, so ReviewsListContent runs there to declare list
        // items rather than draw UI directly.
        LazyColumn {
            ReviewsListContent(
                allReviewData =  allReviewData
            )
        }

    }

}
