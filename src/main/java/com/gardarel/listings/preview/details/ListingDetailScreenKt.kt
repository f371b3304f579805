/*
 * Renders the full review list as a Compose screen: a top-aligned column holding one lazy list
 * whose first item is the title text, followed by one RenterReview row per review.
 */
package com.gardarel.listings.preview.details

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.ui.unit.dp
import com.gardarel.appresources.NeighborTypography
import com.gardarel.listings.preview.details.rows.RenterReview

@Composable
internal fun ListingDetailScreen(allReviewData: AllReviewData) {
    Column (
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier)
    {
        // The title heads the list, then each review in full.
        LazyColumn {
            // The title gets 20 dp of padding on every side, while review rows get 20 dp only
            // horizontally and fill the width.
            item { Text(allReviewData.title, Modifier.padding(20.dp), style = NeighborTypography.subhead2) }
            // Rows are composed lazily as they scroll into view; an empty reviews list leaves only
            // the title.
            items(allReviewData.reviews) { review ->
                RenterReview(review, Modifier.padding(horizontal = 20.dp).fillMaxWidth(), showFullReviewText = true)
            }
        }

    }

}
